/*
 * Writes ad warnings, together with their throwable, to Logcat under the tag Ads.
 */
package adlog

import android.util.Log

/** The ads SDK's warning log. */
object AdsLogger {
    fun warn(message: String, error: Throwable) {
        Log.w("Ads", message, error)
    }
}
