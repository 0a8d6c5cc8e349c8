/*
 * Pairs a dialog's texts with the action its confirmation runs, which open calls with the caller's
 * context.
 */
package scanpdf

import android.content.Context

/** A dialog of the documents screen: its texts, and what its confirmation opens. */
class DialogRequest(val title: String, val message: String, private val action: (Context) -> Unit) {
    fun open(context: Context) = action(context)
}
