/*
 * Renders two sample ads in a Robolectric activity, one through each factory, and prints which
 * asset views each result registers, what they display and whether they are visible. Both
 * renderers get the same seven colour strings and share one red icon. The media factory's ad
 * carries a rating, media and a price, and the plain factory's ad carries an advertiser. The built
 * views are stacked in one vertical column, which becomes the activity's content only after both
 * are built.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Plays the ad plugin's part: builds both renderers, hands each an ad and shows what they made. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        // setup() drives the activity through its lifecycle up to resumed, so its layout inflater
        // is ready before the factories use it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = activity.layoutInflater
        val icon = NativeAd.Image(ColorDrawable(Color.RED))
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for ((renderer, ad) in listOf(
            MediaNativeAdFactory(inflater, "#FFFFFF", "#3366FF", "#0033AA", "#001166", "#FFFFFF", "#111111", "#444444") to
                NativeAd("Weather Pro", "Forecasts by the hour", "Install", icon, 4.5, mediaContent = MediaContent(), price = "Free"),
            NativeAdFactory(inflater, "#FFFFFF", "#3366FF", "#0033AA", "#001166", "#FFFFFF", "#111111", "#444444") to
                NativeAd("Corner Bakery", "Fresh bread every morning", "Visit", icon, advertiser = "Corner Bakery Ltd"),
        )) {
            // No layout extras are passed; boundAd being this very ad shows the factory called
            // setNativeAd with it.
            val view = renderer.createAdView(ad, null)
            column.addView(view)
            println("${renderer.javaClass.simpleName}: ad bound ${view.boundAd === ad}")
            for ((name, asset) in listOf("headline" to view.headlineView, "body" to view.bodyView,
                "callToAction" to view.callToActionView, "icon" to view.iconView, "starRating" to view.starRatingView,
                "advertiser" to view.advertiserView, "price" to view.priceView, "media" to view.mediaView)) {
                // Assets the factory never registered are null and skipped; text and rating views
                // print their content, any other view only its class name.
                val shows = when (asset) {
                    null -> continue
                    is TextView -> "\"${asset.text}\""
                    is RatingBar -> "${asset.rating} stars"
                    else -> asset.javaClass.simpleName
                }
                // Anything not VISIBLE, INVISIBLE included, is printed as gone.
                println("  $name: $shows, ${if (asset.visibility == View.VISIBLE) "shown" else "gone"}")
            }
        }
        activity.setContentView(column)
    }
}
