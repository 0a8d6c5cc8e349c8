// Stand-in for Google Mobile Ads: the view that shows a native ad's media (its picture).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MediaView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val image = ImageView(context).also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        image.scaleType = scaleType
    }

    /**
     * Only mainImage is drawn; the SDK's MediaView also plays video content.
     */
    fun setMediaContent(content: MediaContent?) {
        image.setImageDrawable(content?.mainImage)
    }
}
