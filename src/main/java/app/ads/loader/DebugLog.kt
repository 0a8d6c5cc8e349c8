/*
 * Writes each message to Logcat at debug level with the tag DebugLog.
 */
package app.ads.loader

import android.util.Log

// The app's debug log of the reminder checks
object DebugLog {
    fun log(msg: String) {
        Log.d("DebugLog", msg)
    }
}
