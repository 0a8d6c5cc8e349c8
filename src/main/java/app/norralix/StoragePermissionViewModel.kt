package app.norralix

import android.content.Context
import android.os.Build
import android.os.Environment
import app.ads.AdActionLambda
import app.ads.loader.AppContextHolder
import app.compat.PermissionCompat
import app.events.EventBus
import app.scan.FileScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StoragePermissionViewModel : androidx.lifecycle.V_2() {

    /**
     * Checked once at construction, and afterwards changed only through setPermissionGranted.
     */
    val permissionMutable = MutableStateFlow(hasStoragePermission(AppContextHolder.get()))
    val permissionFlow = permissionMutable.asStateFlow()

    val scanCountMutable =
        MutableStateFlow(0)
    val scanCountFlow = scanCountMutable.asStateFlow()
    val dialogMutable = MutableStateFlow(false)
    val dialogFlow = dialogMutable.asStateFlow()

    var initialized = true
    var requested = false

    private fun hasStoragePermission(context: Context): Boolean {
        // From API 30, all-files access is required; below that, both read and write must be
        // granted.
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            val permissions = setOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            permissions.all { 0 == PermissionCompat.checkPermission(context, it) }
        }
    }

    fun setPermissionGranted(value: Boolean) {
        val c = permissionMutable
        // A scan and the event happen only on a false-to-true change, so repeated grants do not
        // rescan.
        if (value && !c.value) {
            FileScanner.startScan(AppContextHolder.get())
            EventBus.post(AdActionLambda(5, this))
        }
        // Set after the scan starts, so observers see true only once scanning has begun.
        c.value = value
    }
}
