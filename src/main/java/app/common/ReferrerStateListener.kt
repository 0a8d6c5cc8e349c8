/*
 * Bridges the install referrer client's callback to a suspended fetch. The setup result becomes a
 * (connected, details) pair that resumes the continuation. A successful read also posts a settings
 * update that carries the referrer string and the timing delegate.
 */
package app.common

import app.events.EventBus
import app.installreferrer.SettingsUpdateAction
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the referrer client's answer to the waiting fetch: (true, details) once connected,
 * (false, null) on any other answer. A received referrer is tracked with the time it took.
 */
class ReferrerStateListener(
    private val client: InstallReferrerClient,
    private val delegate: () -> Number,
    private val cont: CancellableContinuation<Pair<Boolean, ReferrerDetails?>>
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any exception while reading the referrer or posting falls back to (false, null), so the
        // waiting fetch still resumes.
        val result = runCatching {
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) return@runCatching false to null
            val details = client.installReferrer
            EventBus.useCase(SettingsUpdateAction(0, delegate, details.installReferrer))
            true to details
        }.getOrDefault(false to null)
        // The check is needed because the continuation may already be cancelled or resumed, and
        // resuming it twice throws.
        if (cont.isActive) cont.resume(result)
    }

    override fun onInstallReferrerServiceDisconnected() {}
}
