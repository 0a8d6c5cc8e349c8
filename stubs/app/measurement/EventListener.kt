// Stand-in for the measurement SDK's event listener (Play services can't be had here).
package app.measurement

import android.os.Bundle

fun interface EventListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestampMillis: Long)
}
