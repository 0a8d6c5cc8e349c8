// Stand-in for Google Play services Tasks' TaskExecutors: the executor that runs listeners on the
// main thread.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

object TaskExecutors {
    @JvmField
    val MAIN_THREAD: Executor = object : Executor {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        override fun execute(command: Runnable) { handler.post(command) }
    }
}
