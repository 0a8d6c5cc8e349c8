/*
 * Waits 250 ms, then asks AdRequestHelper to load the home native ad for placement "4", bound to
 * the owner's lifecycle. The loaded item reaches onLoaded through ClickForwardFunction kind 0,
 * which casts it to AdRequestRecord. onTimeout is wrapped in RunCallback kind 2.
 */
package app.norralix

import app.adhandler.AdHandlerModelNative
import app.adhandler.AdRetryPolicy
import app.ads.HomeNFunc
import app.ads.loader.AdRequestHelper
import app.callbacks.RunCallback
import app.placement.AdPlacement
import kotlinx.coroutines.delay
import androidx.lifecycle.LifecycleOwner

class AdLoadJob(
    private val lifecycleOwner: LifecycleOwner,
    private val onLoaded: (Any) -> Unit,
    private val onTimeout: () -> Unit
) {
    suspend fun run() {
        delay(250L)
        val forward = ClickForwardFunction(0, onLoaded)
        val timeoutCallback = RunCallback(onTimeout, 2)
        AdRequestHelper.executeAdLoad(
            HomeNFunc, AdHandlerModelNative(
                forward, timeoutCallback, lifecycleOwner.lifecycle, AdPlacement("4", false), true,
                AdRetryPolicy(0)
            )
        )
    }
}
