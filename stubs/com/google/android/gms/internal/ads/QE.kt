// Stand-in for an obfuscated Mobile Ads SDK event target (not rebuilt here): t1 hands it an event,
// which it keeps in order.
package com.google.android.gms.internal.ads

open class QE {
    val events: MutableList<Any?> = ArrayList()

    fun t1(event: Any?) {
        synchronized(events) { events.add(event) }
    }
}
