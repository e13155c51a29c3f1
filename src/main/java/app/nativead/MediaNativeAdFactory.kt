/*
 * Builds a native ad view with a media area from a layout, styled by colour strings given to the
 * constructor. createAdView inflates the layout, tells the NativeAdView which child shows each
 * asset, fills the assets the ad supplies and hides those it lacks, then attaches the ad. Each
 * colour string goes through Color.parseColor, so it must be a form that call accepts, such as
 * "#RRGGBB", or an IllegalArgumentException is thrown. Nothing is kept between calls except the
 * constructor values.
 */
package app.nativead

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import adplugin.NativeAdRenderers

/**
 * Renderer that holds an inflater and colour strings; every createAdView call builds a fresh view
 * from them.
 */
class MediaNativeAdFactory(
    val layoutInflater: LayoutInflater,
    val nativeBGColor: String,
    val btBgColor: String,
    val btBgColor1: String,
    val btBgColor2: String,
    val btTextColor: String,
    val headerTextColor: String,
    val bodyTextColor: String,
) :
    NativeAdRenderers.NativeAdRenderer {
    /**
     * Returns a new view on each call; with a null ad, no text is filled in, the optional views
     * are hidden and no ad is attached.
     */
    override fun createAdView(
        ad: NativeAd?,
        customLayoutExtras: Map<String, Any?>?
    ): NativeAdView {
        // Inflating with a null root leaves the view unattached, so the caller must place it in a
        // parent.
        val adView = layoutInflater.inflate(R.layout.mediaAd, null) as NativeAdView
        val background = adView.findViewById(R.id.backgroundFrame) as FrameLayout
        // Plain rectangle with one solid fill, painted behind the whole ad.
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(nativeBGColor))
        }
        background.background = gradientDrawable
        // Each asset view is handed to its NativeAdView slot before setNativeAd runs, so the ad is
        // attached to views that are already known.
        adView.mediaView = adView.findViewById(R.id.media)
        adView.headlineView = adView.findViewById(R.id.headline)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.callToAction)
        adView.iconView = adView.findViewById(R.id.icon)
        adView.advertiserView = adView.findViewById(R.id.advertiser)
        adView.starRatingView = adView.findViewById(R.id.starRating)
        adView.priceView = adView.findViewById(R.id.price)

        // A missing headline leaves the layout's own text visible, unlike the other assets, which
        // are hidden.
        ad?.headline?.let { headline ->
            (adView.headlineView as TextView).text = headline
            (adView.headlineView as TextView).setTextColor(Color.parseColor(headerTextColor))
        }

        // With a null ad this passes null media content.
        adView.mediaView?.setMediaContent(ad?.mediaContent)

        // The plain casts require the layout's body view to be a TextView, or a ClassCastException
        // is thrown.
        if (ad?.body != null) {
            (adView.bodyView as TextView).text = ad.body
            (adView.bodyView as TextView).setTextColor(Color.parseColor(bodyTextColor))
            adView.bodyView?.visibility = View.VISIBLE
        } else {
            adView.bodyView?.visibility = View.GONE
        }

        // Price background fades from btBgColor at the top right to btBgColor1 at the bottom left.
        val priceGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                Color.parseColor(btBgColor),
                Color.parseColor(btBgColor1)

            )

        ).apply {
            // These eight values are x/y radius pairs for the top-left, top-right, bottom-right
            // and bottom-left corners; all of them work out to 0, so the corners are square at any
            // density.
            cornerRadii = FloatArray(8).apply {
                this[0] = adView.context.resources.displayMetrics.density * 0f
                this[1] = adView.context.resources.displayMetrics.density * 0f
                this[2] = 0f
                this[3] = 0f
                this[4] = 0f
                this[5] = 0f
                this[6] = adView.context.resources.displayMetrics.density * 0f
                this[7] = adView.context.resources.displayMetrics.density * 0f
            }
        }
        // Background and text colour are set before the price check, so they are in place even
        // when the view ends up hidden.
        adView.priceView?.background = priceGradientDrawable
        (adView.priceView as? TextView)?.setTextColor(Color.parseColor(btTextColor))
        if (ad?.price != null) {
            (adView.priceView as TextView).text = ad.price
            adView.priceView?.visibility = View.VISIBLE
        } else {
            adView.priceView?.visibility = View.GONE
        }

        if (ad?.callToAction != null) {
            (adView.callToActionView as Button).text = ad.callToAction
            (adView.callToActionView as Button).setTextColor(Color.parseColor(btTextColor))

            // Same gradient as the price, but as a separate drawable with rounded corners.
            val callToActionGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                intArrayOf(
                    Color.parseColor(btBgColor),
                    Color.parseColor(btBgColor1)

                )

            ).apply {
                // 14 dp in pixels: at density 2.0 the radius is 28 px.
                cornerRadius = adView.context.resources.displayMetrics.density * 14f
            }
            adView.callToActionView?.background = callToActionGradientDrawable
            adView.callToActionView?.visibility = View.VISIBLE
        } else {
            adView.callToActionView?.visibility = View.GONE
        }

        // The view is shown even if the icon's drawable is null.
        if (ad?.icon != null) {
            (adView.iconView as ImageView).setImageDrawable(ad.icon?.drawable)
            adView.iconView?.visibility = View.VISIBLE
        } else {
            adView.iconView?.visibility = View.GONE
        }

        // A star rating, when present, is shown instead of the advertiser line.
        if (ad?.starRating != null) {
            (adView.starRatingView as RatingBar).rating = ad.starRating!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
            adView.advertiserView?.visibility = View.GONE
        } else {
            adView.starRatingView?.visibility = View.GONE
            // The advertiser is only looked at when there is no rating; with neither, both views
            // are hidden.
            if (ad?.advertiser != null) {
                (adView.advertiserView as TextView).text = ad.advertiser
                (adView.advertiserView as TextView).setTextColor(Color.parseColor(bodyTextColor))
                adView.advertiserView?.visibility = View.VISIBLE
            } else {
                adView.advertiserView?.visibility = View.GONE
            }
        }

        // Attaching the ad comes last, after every asset view is set up.
        if (ad != null) {
            adView.setNativeAd(ad)
        }
        return adView
    }
}
