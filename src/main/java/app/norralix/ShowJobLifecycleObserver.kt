/*
 * Restarts a delayed job each time the observed lifecycle resumes and keeps the running job in
 * shared state, so the previous job can be cancelled first. Mode 0 launches DelayedPromptJob and
 * any other mode launches DelayedAdPromptJob. Both jobs get the owner passed to the constructor,
 * not the event source. All other events are ignored.
 */
package app.norralix

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ShowJobLifecycleObserver(private val mode: Int, private val showJobState: MutableState<Job?>, private val owner: LifecycleOwner, private val scope: CoroutineScope) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (mode) {
            0 -> { when (event) { Lifecycle.Event.ON_RESUME -> { showJobState.value?.cancel(); showJobState.value = scope.launch(block = DelayedPromptJob(owner, null)) }; else -> {} } }
            else -> { when (event) { Lifecycle.Event.ON_RESUME -> { showJobState.value?.cancel(); showJobState.value = scope.launch(block = DelayedAdPromptJob(owner, null)) }; else -> {} } }
        }
    }
}
