/*
 * Starts a service through ContextCompat, which calls startForegroundService on API 26 and up and
 * startService below that.
 */
package app.compat

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/** ContextCompat.startForegroundService. */
object ServiceStarter {
    fun startService(context: Context, intent: Intent) = ContextCompat.startForegroundService(context, intent)
}
