// Stand-in for Tasks' SuccessContinuation in the form the merged callbacks implement it, under a
// made-up name.
package app.tasks

import com.google.android.gms.tasks.Task

fun interface ValueContinuation {
    fun continueWithValue(value: Any?): Task<*>
}
