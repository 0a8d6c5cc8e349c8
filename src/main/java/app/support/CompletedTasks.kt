package app.support

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

// Bridge: Tasks.forResult under a made-up name
object CompletedTasks {
    @JvmStatic
    fun <T> of(result: T): Task<T> = Tasks.forResult(result)
}
