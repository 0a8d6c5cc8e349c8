/*
 * Invoking it writes 0 into the view model's dialogType value, the same on every call.
 */
package callbacks

import app.norralix.StoragePermissionViewModel

/** Kind 6: the app leaves for the settings screen, so the home's permission dialog closes. */
class CallbackAction(val kind: Int, private val viewModel: StoragePermissionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dialogType.value = 0
    }
}
