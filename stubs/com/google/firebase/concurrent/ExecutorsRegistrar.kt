// Stand-in for Firebase's executors registrar (Firebase can't be had here): its background,
// lightweight and blocking executors, each made on first use.
package com.google.firebase.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object ExecutorsRegistrar {
    class Lazy(private val make: () -> ScheduledExecutorService) {
        private val value by lazy(make)
        fun get(): ScheduledExecutorService = value
    }

    @JvmField val a = Lazy { Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) }
    @JvmField val b = Lazy { Executors.newScheduledThreadPool(1) }
    @JvmField val c = Lazy { Executors.newScheduledThreadPool(4) }
}
