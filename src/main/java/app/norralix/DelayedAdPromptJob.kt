/*
 * After 200 ms, posts HomeAction(13) to EventBus, but only if the lifecycle's d equals RESUMED at
 * that moment; otherwise it does nothing.
 */
package app.norralix

import app.events.EventBus
import kotlinx.coroutines.delay
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.d

class DelayedAdPromptJob(private val lifecycleOwner: LifecycleOwner) {
    suspend fun run() {
        delay(200L)
        if (lifecycleOwner.lifecycle.d == Lifecycle.State.RESUMED) {
            EventBus.post(HomeAction(13))
        }
    }
}
