/*
 * Observes lifecycle events and, on every resume, recomputes storage access and pushes the result
 * to the view model. This way a permission granted in settings is picked up on return. All other
 * events are ignored.
 */
package app.lifecycle

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.norralix.StoragePermissionViewModel

/**
 * Lifecycle observer of the home screen (OwnerEffectLambda adds it). Kind 1: on each resume, e.g.
 * back from the all-files settings screen, the storage access is checked again and handed to the
 * view model, whose first grant starts the scan.
 */
class LifecycleEventLambda(
    val kind: Int,
    val context: Context,
    val viewModel: StoragePermissionViewModel
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        // From API 30 all-files access counts; below that, both read and write must be granted.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Reports the all-files access granted in system settings, which checkSelfPermission
            // does not reflect.
            Environment.isExternalStorageManager()
        } else {
            // Both permissions must be granted; if either is missing, the result is false.
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        }
        // Called on every resume, so the view model may receive the same value many times in a
        // row.
        viewModel.setPermissionGranted(granted)
    }
}
