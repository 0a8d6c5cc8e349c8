/*
 * Both factories return tasks that are already complete, so continuations added to them run
 * without waiting; forException gives a failed one.
 */
package app.support

import com.google.android.gms.tasks.Task

/** Play services' Tasks factory: finished tasks of a result or a failure. */
object Tasks {
    fun forResult(result: Any?): Task<Any?> = com.google.android.gms.tasks.Tasks.forResult(result)

    fun forException(exception: Exception): Task<Any?> = com.google.android.gms.tasks.Tasks.forException(exception)
}
