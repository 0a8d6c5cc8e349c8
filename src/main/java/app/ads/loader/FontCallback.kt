package app.ads.loader

import com.google.android.material.resources.TextAppearanceFontCallback

/** Material's text-appearance font callback, under the name the font code uses. */
abstract class FontCallback : TextAppearanceFontCallback()
