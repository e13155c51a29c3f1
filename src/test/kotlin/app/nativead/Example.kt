package app.nativead

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Plays the ad plugin's part: builds both renderers, hands each an ad and shows what they made. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val colours = arrayOf("#FFFFFF", "#3366FF", "#0033AA", "#001166", "#FFFFFF", "#111111", "#444444")
        val renderers = listOf(
            MediaNativeAdFactory(activity.layoutInflater, colours[0], colours[1], colours[2], colours[3], colours[4], colours[5], colours[6]),
            NativeAdFactory(activity.layoutInflater, colours[0], colours[1], colours[2], colours[3], colours[4], colours[5], colours[6]),
        )
        val icon = NativeAd.Image(ColorDrawable(Color.RED))
        val ads = listOf(
            NativeAd("Weather Pro", "Forecasts by the hour", "Install", icon, 4.5, mediaContent = MediaContent()),
            NativeAd("Corner Bakery", "Fresh bread every morning", "Visit", icon, advertiser = "Corner Bakery Ltd"),
        )
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for ((renderer, ad) in renderers.zip(ads)) {
            val view = renderer.createAdView(ad, null)
            column.addView(view)
            println("${renderer.javaClass.simpleName}: ad bound ${view.boundAd === ad}")
            show(view)
        }
        activity.setContentView(column)
    }

    private fun show(view: NativeAdView) {
        val assets = mapOf(
            "headline" to view.headlineView, "body" to view.bodyView, "callToAction" to view.callToActionView,
            "icon" to view.iconView, "starRating" to view.starRatingView, "advertiser" to view.advertiserView,
            "media" to view.mediaView,
        )
        for ((name, asset) in assets) {
            if (asset == null) continue
            val shows = when (asset) {
                is TextView -> "\"${asset.text}\""
                is RatingBar -> "${asset.rating} stars"
                else -> asset.javaClass.simpleName
            }
            val visible = if (asset.visibility == View.VISIBLE) "shown" else "gone"
            println("  $name: $shows, $visible")
        }
    }
}
