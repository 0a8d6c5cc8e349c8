/*
 * Returns Material's weight-adjusted copy of a typeface for a configuration, as a static method
 * that Java callers can call.
 */
package app.ads.loader

import android.content.res.Configuration
import android.graphics.Typeface
import com.google.android.material.resources.TypefaceUtils

/** Material's font-weight adjustment of a typeface for the configuration (null when none applies). */
object TypefaceAdjuster {
    @JvmStatic
    fun forConfiguration(configuration: Configuration, typeface: Typeface): Typeface? =
        TypefaceUtils.maybeCopyWithFontWeightAdjustment(configuration, typeface)
}
