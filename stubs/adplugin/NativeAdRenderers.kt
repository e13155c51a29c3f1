// Stand-in for the ad plugin's renderer types, which no registry serves: only the renderer
// interface that the factories implement.
package adplugin

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdRenderers {
    /** Builds the view of a native ad; the plugin calls it once for each ad it shows. */
    interface NativeAdRenderer {
        fun createAdView(ad: NativeAd?, customLayoutExtras: Map<String, Any?>?): NativeAdView
    }
}
