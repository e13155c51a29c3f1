// Stand-in for the Google Mobile Ads SDK's native ad, which only Google's own repository serves:
// whoever makes the ad gives its assets; none is fetched from an ad service.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.MediaContent

/**
 * This stub can be built with any assets, while the SDK's NativeAd is abstract and filled only by
 * an ad load.
 */
class NativeAd(
    val headline: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val icon: Image? = null,
    val starRating: Double? = null,
    val advertiser: String? = null,
    val mediaContent: MediaContent? = null,
    val price: String? = null,
) {
    class Image(val drawable: Drawable?)
}
