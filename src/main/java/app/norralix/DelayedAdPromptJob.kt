package app.norralix

import app.events.EventBus
import kotlinx.coroutines.delay
import androidx.lifecycle.f
import androidx.lifecycle.d

class DelayedAdPromptJob(private val lifecycleOwner: androidx.lifecycle.v_2) {
    suspend fun run() {
        delay(200L)
        // Posts only if the owner is still resumed after the wait.
        if (lifecycleOwner.f().d == androidx.lifecycle.o_2.RESUMED) {
            EventBus.post(HomeAction(13))
        }
    }
}
