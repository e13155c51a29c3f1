/*
 * Builds a native ad view without a media area from a layout, using colour strings passed to the
 * constructor. createAdView inflates the layout, assigns the asset views to the NativeAdView,
 * writes or hides each asset depending on whether the ad has it, and attaches the ad at the end.
 * Every colour passes through Color.parseColor, which throws IllegalArgumentException for a string
 * it cannot parse. The only state is the constructor values.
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
 * Each createAdView call builds a new view; the instance only carries the inflater and the
 * colours.
 */
class NativeAdFactory(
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
     * A null ad still yields a view: optional assets are hidden, the headline keeps its layout
     * text, and no ad is attached.
     */
    override fun createAdView(
        ad: NativeAd?,
        customLayoutExtras: Map<String, Any?>?
    ): NativeAdView {
        // The view is inflated with no parent; attaching it is left to the caller.
        val adView = layoutInflater.inflate(R.layout.ad, null) as NativeAdView

        val background = adView.findViewById(R.id.backgroundFrame) as FrameLayout

        // Solid-colour rectangle used as the frame's background.
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.parseColor(nativeBGColor))
        }
        background.background = gradientDrawable

        // Registering the asset views here lets setNativeAd, called at the end, work with the
        // views as already set up.
        adView.headlineView = adView.findViewById(R.id.headline)
        adView.bodyView = adView.findViewById(R.id.body)
        adView.callToActionView = adView.findViewById(R.id.callToAction)
        adView.iconView = adView.findViewById(R.id.icon)
        adView.advertiserView = adView.findViewById(R.id.advertiser)
        adView.starRatingView = adView.findViewById(R.id.starRating)
        adView.priceView = adView.findViewById(R.id.price)

        // Without a headline, the view is neither filled nor hidden.
        ad?.headline?.let { headline ->
            (adView.headlineView as TextView).text = headline
            (adView.headlineView as TextView).setTextColor(Color.parseColor(headerTextColor))
        }

        // Requires the body view to be a TextView; any other type makes the cast throw.
        if (ad?.body != null) {
            (adView.bodyView as TextView).text = ad.body
            (adView.bodyView as TextView).setTextColor(Color.parseColor(bodyTextColor))
            adView.bodyView?.visibility = View.VISIBLE
        } else {
            adView.bodyView?.visibility = View.GONE
        }

        // Two-stop gradient running from top right (btBgColor) to bottom left (btBgColor1).
        val priceGradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TR_BL,
            intArrayOf(
                Color.parseColor(btBgColor),
                Color.parseColor(btBgColor1)

            )

        ).apply {
            // Pairs of x and y radii for the four corners, starting at the top left; every entry
            // evaluates to 0, giving square corners.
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
        // Colours are applied whether or not a price exists; the safe cast skips the text colour
        // if the view is not a TextView.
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

            // The button gets its own gradient drawable in the same colours.
            val callToActionGradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TR_BL,
                intArrayOf(
                    Color.parseColor(btBgColor),
                    Color.parseColor(btBgColor1)

                )

            ).apply {
                // The radius is 14 dp converted to pixels, e.g. 42 px at density 3.0.
                cornerRadius = adView.context.resources.displayMetrics.density * 14f
            }
            adView.callToActionView?.background = callToActionGradientDrawable
            adView.callToActionView?.visibility = View.VISIBLE
        } else {
            adView.callToActionView?.visibility = View.GONE
        }

        // A present icon whose drawable is null still leaves the view visible.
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
            // Only reached when the rating is absent, so at most one of rating and advertiser is
            // shown.
            if (ad?.advertiser != null) {
                (adView.advertiserView as TextView).text = ad.advertiser
                (adView.advertiserView as TextView).setTextColor(Color.parseColor(bodyTextColor))
                adView.advertiserView?.visibility = View.VISIBLE
            } else {
                adView.advertiserView?.visibility = View.GONE
            }
        }

        // The ad is attached only once the views are filled; a null ad skips this step.
        if (ad != null) {
            adView.setNativeAd(ad)
        }
        return adView
    }
}
