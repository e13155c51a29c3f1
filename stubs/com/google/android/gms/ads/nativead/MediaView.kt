// Stand-in for the Google Mobile Ads SDK's media view, which only Google's own repository serves:
// it keeps the content it is given and plays nothing.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The content last given to setMediaContent. */
    var content: MediaContent? = null
        private set

    fun setMediaContent(mediaContent: MediaContent?) {
        // This stub only stores the content, while the SDK's MediaView also shows its image or
        // video.
        content = mediaContent
    }
}
