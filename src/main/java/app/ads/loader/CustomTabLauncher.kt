/*
 * Reads the shared session under the holder's lock and, when one exists, sends the url with a
 * bundle through it; the lock is released either way.
 */
package app.ads.loader

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import app.customtabs.CustomTabSessionHolder

fun launchCustomTab(url: Uri) {
    val lock = CustomTabSessionHolder.lock
    lock.lock()
    lock.unlock()
    lock.lock()
    val session = CustomTabSessionHolder.session
    if (session != null) {
        val bundle = Bundle()
        // A null intent leaves the bundle without a session id.
        val intent = session.M as PendingIntent?
        if (intent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", intent)
        }
        try {
            (session.i as c.b_2).K(url, bundle)
        } catch (e: RemoteException) {
        }
    }
    CustomTabSessionHolder.lock.unlock()
}
