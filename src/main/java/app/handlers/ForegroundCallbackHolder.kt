/*
 * Casts the received value to IntentSender and launches it through the launcher as an
 * IntentSenderRequest. A value of any other type throws ClassCastException.
 */
package app.handlers

import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import app.launch.SenderLauncher
import app.norralix.StoragePermissionViewModel
import result.launch

/** R8 lambda group; kind 4 hands the scanner's IntentSender to the launcher. */
class ForegroundCallbackHolder(
    val kind: Int,
    val launcher: SenderLauncher,
    val viewModel: StoragePermissionViewModel
) : (Any?) -> Unit {
    override fun invoke(sender: Any?) {
        launcher.launch(IntentSenderRequest.Builder(sender as IntentSender).build())
    }
}
