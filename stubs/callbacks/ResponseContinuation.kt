// Stand-in for a Tasks continuation under a made-up name: kind 4 hands on the fetch's answer once
// the step before it succeeded.
package callbacks

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ResponseContinuation(val kind: Int, private val response: Any?) : SuccessContinuation<Any?, Any?> {
    override fun then(result: Any?): Task<Any?> = Tasks.forResult(response)
}
