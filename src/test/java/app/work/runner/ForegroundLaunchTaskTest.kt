/*
 * Runs ForegroundLaunchTask on a bare ComponentActivity and checks both outcomes of the scanner
 * launch. With Play services installed, the scanner's delegate screen is started. Without them,
 * the scanner's failure message appears as a toast. scan() registers a launcher, runs the task and
 * idles the main looper before anything is asserted.
 */
package app.work.runner

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.norralix.StoragePermissionViewModel
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForegroundLaunchTaskTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun scan() {
        // A device has its shared storage
        ShadowEnvironment.addExternalDir("storage")
        // Registered straight on the registry under a fixed key, since the activity is already
        // resumed; the empty callback means results are not checked here.
        val launcher = activity.activityResultRegistry.register("scan", ActivityResultContracts.StartIntentSenderForResult()) {}
        ForegroundLaunchTask(activity, activity, launcher, StoragePermissionViewModel()).invoke()
        // Runs anything the task posted to the main thread before the checks read the started
        // activity or toast.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun scanStartsTheScannerScreenThroughTheLauncher() {
        // Done before scan(), so the device already has the RAM and Play services the scanner
        // checks for.
        installPlayServices(activity)
        scan()
        assertEquals(GmsDocumentScanningDelegateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun scannerFailureShowsItsMessage() {
        // Robolectric's device reports no RAM and has no Play services
        scan()
        assertEquals("Device RAM is below the minimal requirement for this feature: 1.7 GB", ShadowToast.getTextOfLatestToast())
    }
}
