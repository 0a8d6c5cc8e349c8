/*
 * Handles activity results for MainActivity, with an integer chosen at construction deciding how
 * the untyped result is read. Types 0 and 1 ignore the result, re-check storage access and report
 * only a grant to the view model. Type 2 reads the result as a Boolean, posts one of two analytics
 * events and, on true, queues a NoticeStarter. Any other type reads a scan result and opens the
 * scanned PDF in PdfRenderActivity.
 */
package app.norralix

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.main.AnalyticsAction
import app.notice3.NoticeStarter
import events.EventBus
import java.io.File
import androidx.core.content.ContextCompat
import ppsa.vee.reamadgea.ui.home.MainActivity
import ppsa.vee.reamadgea.ui.pdf.PdfRenderActivity
import scanner.ScanResult

class MainActivityResultCallback(val activity: MainActivity, private val type: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (type) {
            0 -> {
                // Access is read from the system, not from the result. On API 30 and up only
                // all-files access counts; earlier versions need both the read and the write
                // permission. A denial leaves the view model unchanged.
                val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (isGranted) {
                    activity.viewModel.setPermissionGranted(true)
                }
            }

            1 -> {
                val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                }
                if (isGranted) {
                    activity.viewModel.setPermissionGranted(true)
                }
            }

            2 -> {
                if (result as Boolean) {
                    EventBus.post(AnalyticsAction(25))
                    // An idle handler runs the notice only once the main queue has no pending
                    // messages, so it waits behind work that is already queued.
                    Looper.getMainLooper().queue.addIdleHandler(NoticeStarter(false, activity))
                } else {
                    EventBus.post(AnalyticsAction(26))
                }
            }

            else -> {
                val activityResult = result as ActivityResult
                val scanResult = activityResult.data?.getParcelableExtra<ScanResult>("extra_scanning_result")
                // pendingSource is set to "3" before the result is checked, so it stays set when
                // the scan is cancelled, returns no data or has no PDF path.
                MainActivity.pendingSource = "3"
                if (activityResult.resultCode == Activity.RESULT_OK && scanResult != null) {
                    val path = scanResult.pdf?.uri?.path
                    if (path != null) {
                        // Both pending values are cleared as soon as a PDF path exists, even if
                        // the file turns out to be missing and nothing is opened.
                        MainActivity.pendingAction = null
                        MainActivity.pendingSource = null
                        val file = File(path)
                        if (file.exists()) {
                            val intent = Intent(activity, PdfRenderActivity::class.java)
                            intent.putExtra("filePath", file.absolutePath)
                            intent.putExtra("fileName", file.name)
                            intent.putExtra("copyToSelf", true)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
