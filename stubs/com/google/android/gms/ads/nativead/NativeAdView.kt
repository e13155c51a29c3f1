// Stand-in for the Google Mobile Ads SDK's native ad view, which only Google's own repository
// serves: it holds the registered asset views and the ad bound to them, and reports nothing.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var advertiserView: View? = null
    var starRatingView: View? = null
    var priceView: View? = null

    /** The ad that setNativeAd bound to this view, or null before that. */
    var boundAd: NativeAd? = null
        private set

    /**
     * This stub only records the ad, while the SDK's NativeAdView also registers its asset views
     * for impressions and clicks.
     */
    fun setNativeAd(ad: NativeAd) {
        boundAd = ad
    }
}
