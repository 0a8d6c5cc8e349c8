/*
 * Logs analytics code 4 when the app holds storage access.
 */
package app.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import androidx.core.content.ContextCompat
import ppsa.vee.reamadgea.basic.BasicMain
import usecase.useCase

class StoragePermissionCheck(private val app: BasicMain) {
    suspend fun run() {
        // From Android 11 (API 30), access means all-files access; below that, both read and write
        // external storage permissions must be granted.
        val hasStoragePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(app, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        }
        // Nothing is logged when access is missing.
        if (hasStoragePermission) {
            useCase(AnalyticsAction(4))
        }
    }
}
