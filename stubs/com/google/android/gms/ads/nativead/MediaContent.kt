// Stand-in for Google Mobile Ads: the main picture of a native ad.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

/**
 * Only the main image is declared; the SDK's MediaContent also covers video, aspect ratio and
 * duration.
 */
interface MediaContent {
    val mainImage: Drawable?
}
