// Stand-in for the Facebook SDK's device-request helper (the SDK is not served here): it keeps the
// NSD registrations by name and drops the one whose registration failed.
package app.discovery

import android.net.nsd.NsdManager

object NsdServiceRegistrar {
    val listeners: MutableMap<String, NsdManager.RegistrationListener> = HashMap()

    fun reportFailure(listener: String) {
        synchronized(listeners) { listeners.remove(listener) }
    }
}
