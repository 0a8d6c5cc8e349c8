// Stand-in for the Facebook SDK's ANR instrumentation under made-up names: HangMonitor starts once
// and HangDetector checks every 500 ms whether the main thread still answers. ANR reports go to
// Facebook's servers, which can't be had here, so a hang is only noted in the log.
package app.sdk.anr

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

object HangMonitor {
    @JvmField
    val started = AtomicBoolean(false)

    // Reports kept from an earlier run would be sent here
    @JvmStatic
    fun processPending() {}
}

object HangDetector {
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val lastAnswer = AtomicLong(System.currentTimeMillis())

    @JvmField
    val checkTask = Runnable {
        if (System.currentTimeMillis() - lastAnswer.get() > 5000) Log.w("HangDetector", "main thread not answering")
        Handler(Looper.getMainLooper()).post { lastAnswer.set(System.currentTimeMillis()) }
    }
}
