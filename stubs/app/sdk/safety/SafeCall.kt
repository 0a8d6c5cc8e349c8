// Stand-in for the Facebook SDK's CrashShieldHandler under a made-up name: a class whose code threw
// is blocked from then on, so the SDK's failure never reaches the app.
package app.sdk.safety

object SafeCall {
    @JvmField
    var enabled = false
    private val blocked = mutableSetOf<Any>()

    @JvmStatic
    fun isBlocked(o: Any): Boolean = synchronized(blocked) { o in blocked }

    @JvmStatic
    fun report(o: Any, e: Throwable) {
        // Only blocks the object, while the SDK's handler also saves a crash-shield report when
        // automatic event logging is on.
        if (enabled) synchronized(blocked) { blocked.add(o) }
    }
}
