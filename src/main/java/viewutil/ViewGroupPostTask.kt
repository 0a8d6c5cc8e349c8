/*
 * When the posted task runs, it asks the container for a new layout pass.
 */
package viewutil

import android.view.View

/** Posted after a native ad view is put in its container: lays the container out again. */
class ViewGroupPostTask(private val container: View, private val id: Long) : Runnable {
    override fun run() {
        container.requestLayout()
    }
}
