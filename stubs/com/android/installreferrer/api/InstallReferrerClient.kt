// Stand-in for the Play Install Referrer client: the Play Store service it binds to can't be had
// here. The referrer string comes from the system property "reamadgea.referrer"; without it the
// service is unavailable (SERVICE_UNAVAILABLE), as on a device without the Play Store. The answer
// comes at once, on the caller's thread.
package com.android.installreferrer.api

import android.content.Context

class InstallReferrerClient private constructor(private val context: Context) {
    private var ready = false

    val isReady: Boolean get() = ready

    /**
     * Nothing here ever calls onInstallReferrerServiceDisconnected, while the library calls it
     * when the Play Store service connection drops.
     */
    fun startConnection(listener: InstallReferrerStateListener) {
        val referrer = System.getProperty("reamadgea.referrer")
        ready = referrer != null
        listener.onInstallReferrerSetupFinished(
            if (ready) InstallReferrerResponse.OK else InstallReferrerResponse.SERVICE_UNAVAILABLE
        )
    }

    fun endConnection() {
        ready = false
    }

    // The referrer of this install; the click times are 0 as for an install without an ad click
    val installReferrer: ReferrerDetails
        get() {
            check(ready) { "Service not connected. Please start a connection before using the service." }
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime / 1000
            return ReferrerDetails(System.getProperty("reamadgea.referrer")!!, 0, installed, 0, installed)
        }

    class Builder internal constructor(private val context: Context) {
        fun build() = InstallReferrerClient(context.applicationContext ?: context)
    }

    object InstallReferrerResponse {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val SERVICE_UNAVAILABLE = 1
        const val FEATURE_NOT_SUPPORTED = 2
        const val DEVELOPER_ERROR = 3
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

interface InstallReferrerStateListener {
    fun onInstallReferrerSetupFinished(responseCode: Int)
    fun onInstallReferrerServiceDisconnected()
}

/**
 * Lacks the library's googlePlayInstantParam and installVersion.
 */
class ReferrerDetails(
    val installReferrer: String?,
    val referrerClickTimestampSeconds: Long,
    val installBeginTimestampSeconds: Long,
    val referrerClickTimestampServerSeconds: Long,
    val installBeginTimestampServerSeconds: Long
)
