/*
 * Hands wake-lock creation to WorkManager's helper, which returns a PowerManager wake lock under
 * the given tag.
 */
package app.work.runner

import android.content.Context
import android.os.PowerManager

/** WorkManager's WakeLocks.newWakeLock. */
object WakeLocks {
    fun newWakeLock(context: Context, tag: String): PowerManager.WakeLock =
        androidx.work.impl.utils.newWakeLock(context, tag)
}
