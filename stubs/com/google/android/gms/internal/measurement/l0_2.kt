// Stand-in for the measurement SDK's client (Play services can't be had here): the registered
// listeners (listener, wrapper pairs), the measurement service when bound, and the queue of calls
// waiting for it.
package com.google.android.gms.internal.measurement

class l0_2(@JvmField val i: Service?) {
    @JvmField
    val e: MutableList<Any?> = ArrayList()

    val queued: MutableList<Runnable> = ArrayList()

    fun interface Service {
        fun registerOnMeasurementEventListener(wrapper: j0_2)
    }

    /** Runs [call] now when the service is bound, else keeps it for later. */
    fun f(call: Runnable) {
        if (i != null) call.run() else synchronized(queued) { queued.add(call) }
    }
}
