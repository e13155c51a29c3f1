/*
 * Checks, under Robolectric at xxhdpi density, that both factories fill a NativeAdView's
 * registered asset views from the ad, colour them from the strings given at construction, hide the
 * assets an ad lacks and bind the ad. Both factories share one inflater and one colour array.
 * Entries map by position: frame background, the two button gradient colours, then headline and
 * body text; the fourth and fifth are not checked here. A null ad and an unparsable colour are
 * covered as edge cases.
 */
package app.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class NativeAdFactoryTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val colours = arrayOf("#FAFAFA", "#3366FF", "#0033AA", "#000000", "#FFFFFF", "#111111", "#444444")
    /**
     * JUnit builds a new test instance per method, so each test gets fresh factories.
     */
    private val media = MediaNativeAdFactory(inflater, colours[0], colours[1], colours[2], colours[3], colours[4], colours[5], colours[6])
    private val plain = NativeAdFactory(inflater, colours[0], colours[1], colours[2], colours[3], colours[4], colours[5], colours[6])

    /**
     * Fails the test with a cast error if the asset is missing or is not a text view.
     */
    private fun text(view: View?) = (view as TextView).text.toString()

    @Test
    fun mediaFactoryFillsAFullAdWithARating() {
        val icon = ColorDrawable(Color.RED)
        val content = MediaContent()
        val ad = NativeAd("Headline", "Body", "Install", NativeAd.Image(icon), 4.5, "Advertiser", content, "Free")
        val view = media.createAdView(ad, null)

        assertEquals("Headline", text(view.headlineView))
        assertEquals(Color.parseColor("#111111"), (view.headlineView as TextView).currentTextColor)
        assertEquals("Body", text(view.bodyView))
        assertEquals(Color.parseColor("#444444"), (view.bodyView as TextView).currentTextColor)
        assertEquals(View.VISIBLE, view.bodyView!!.visibility)
        assertEquals("Install", text(view.callToActionView))
        assertEquals(View.VISIBLE, view.callToActionView!!.visibility)
        val button = view.callToActionView!!.background as GradientDrawable
        // The radius is in pixels, so this expected value depends on the xxhdpi qualifier set on
        // the class.
        assertEquals(42f, button.cornerRadius)
        // The gradient runs from colours[1] to colours[2] in that order.
        assertEquals(listOf(Color.parseColor("#3366FF"), Color.parseColor("#0033AA")), button.colors!!.toList())
        assertSame(icon, (view.iconView as ImageView).drawable)
        assertEquals(View.VISIBLE, view.iconView!!.visibility)
        assertEquals(4.5f, (view.starRatingView as RatingBar).rating)
        assertEquals(View.VISIBLE, view.starRatingView!!.visibility)
        // Though this ad names an advertiser, the media factory leaves that view gone while the
        // rating is shown.
        assertEquals(View.GONE, view.advertiserView!!.visibility)
        assertEquals("Free", text(view.priceView))
        assertEquals(View.VISIBLE, view.priceView!!.visibility)
        assertSame(content, view.mediaView!!.content)
        val frame = view.findViewById<View>(R.id.backgroundFrame).background as GradientDrawable
        // The frame's background is a solid colour taken from colours[0].
        assertEquals(Color.parseColor("#FAFAFA"), frame.color!!.defaultColor)
        assertSame(ad, view.boundAd)
    }

    @Test
    fun plainFactoryShowsTheAdvertiserWhenThereIsNoRating() {
        // This ad has no body, icon, rating or media, so only the advertiser, price, headline and
        // call to action have content.
        val ad = NativeAd(headline = "Headline", callToAction = "Open", advertiser = "Advertiser", price = "$1")
        val view = plain.createAdView(ad, null)

        assertEquals("Advertiser", text(view.advertiserView))
        assertEquals(Color.parseColor("#444444"), (view.advertiserView as TextView).currentTextColor)
        assertEquals(View.VISIBLE, view.advertiserView!!.visibility)
        assertEquals("$1", text(view.priceView))
        // Each asset the ad lacks is hidden rather than left empty.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE),
            listOf(view.starRatingView, view.bodyView, view.iconView).map { it!!.visibility })
        assertSame(ad, view.boundAd)
    }

    @Test
    fun aNullAdGivesBackAnUnboundViewWithItsAssetsGone() {
        for (factory in listOf(media, plain)) {
            // A null ad still yields a view, but setNativeAd is not called on it, so boundAd stays
            // null.
            val view = factory.createAdView(null, null)
            assertNull(view.boundAd)
            // The headline and media views are not checked for a null ad; only these six are.
            assertEquals(List(6) { View.GONE }, listOf(view.bodyView, view.callToActionView, view.iconView,
                view.starRatingView, view.advertiserView, view.priceView).map { it!!.visibility })
        }
    }

    /**
     * The test passes whether the constructor or createAdView throws, as long as one of them
     * rejects "blue-ish".
     */
    @Test(expected = IllegalArgumentException::class)
    fun anUnparsableColourThrows() {
        NativeAdFactory(inflater, "blue-ish", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000")
            .createAdView(NativeAd(headline = "Headline"), null)
    }
}
