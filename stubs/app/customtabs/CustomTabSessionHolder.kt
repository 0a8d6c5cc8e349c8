// Stand-in for the Facebook SDK's custom-tab prefetch helper and the custom-tabs session it keeps
// (that SDK and androidx.browser are not here): the lock and the current session, if any.
package app.customtabs

import java.util.concurrent.locks.ReentrantLock

object CustomTabSessionHolder {
    val lock = ReentrantLock()

    var session: Session? = null

    /** A custom-tabs session: M is its id PendingIntent, i the browser's service binder. */
    class Session(@JvmField val M: Any?, @JvmField val i: Any?)
}
