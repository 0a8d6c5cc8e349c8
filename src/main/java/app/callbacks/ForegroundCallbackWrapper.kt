/*
 * Adapts a Kotlin function to a Play services task success listener and forwards the result
 * unchanged.
 */
package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener

/** A task's success listener that passes the result to [callback]. */
class ForegroundCallbackWrapper(val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = callback(result)
}
