// Stand-in for Play services Tasks' SuccessContinuation in the form the merged callbacks implement
// it, under a made-up name (Play services can't be had here).
package app.tasks

import com.google.android.gms.tasks.Task

interface SuccessContinuation {
    fun thenOnSuccess(result: Any?): Task<*>
}
