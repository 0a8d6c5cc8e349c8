/*
 * Reports NSD registration problems to NsdServiceRegistrar.reportFailure by the listener string.
 * It does so when registration fails, or when it succeeds under a name other than serviceName;
 * unregistration callbacks do nothing.
 */
package app.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class NsdRegistrationListener(
    val serviceName: String,
    val listener: String,
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        // The service was registered under a different name than requested
        if (serviceName != serviceInfo.serviceName) {
            NsdServiceRegistrar.reportFailure(listener)
        }
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {}

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {}

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        // The error code is dropped, so reportFailure gets the same listener string for every
        // failure.
        NsdServiceRegistrar.reportFailure(listener)
    }
}
