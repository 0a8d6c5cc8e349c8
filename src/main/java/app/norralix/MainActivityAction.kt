/*
 * Routes a one-argument callback into MainActivity, with an integer fixed at construction choosing
 * the action. Type 0 stores the value as the activity's AdRequestRecord, and type 1 writes it to
 * the view model's refresh flag. Any other type ignores the value and runs a startup step.
 */
package app.norralix

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.ads2.AdRequestRecord
import androidx.core.content.ContextCompat
import ppsa.vee.reamadgea.ui.home.MainActivity

class MainActivityAction(val activity: MainActivity, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> activity.requestBillingPermission = value as AdRequestRecord
            1 -> activity.viewModel.refreshEnabled.value = value as Boolean
            else -> {
                // Storage access is checked only while selected index 0 is showing; if access is
                // missing, dialog type 1 is set on the view model.
                if (activity.viewModel.homeState.selectedIndex.value == 0) {
                    val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Environment.isExternalStorageManager()
                    } else {
                        ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    }
                    if (!isGranted) {
                        activity.viewModel.dialogType.value = 1
                    }
                }
                // A refresh that was deferred is replayed once; clearing pendingRefresh first
                // keeps it from firing again on a later call.
                if (activity.viewModel.pendingRefresh) {
                    activity.viewModel.pendingRefresh = false
                    activity.viewModel.refreshEnabled.value = true
                }
                activity.viewModel.isReady = true
                MainActivity.continueStartup(activity)
            }
        }
    }
}
