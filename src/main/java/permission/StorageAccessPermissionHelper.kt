package permission

import android.app.Activity
import android.content.Intent
import android.os.Environment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Runs while the all-files access screen is open: once access is granted, brings the activity
 * back in front of it (its resume then starts the scan).
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StorageAccessPermissionHelper(activity: Activity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    while (!Environment.isExternalStorageManager()) delay(500L)
    activity.startActivity(Intent(activity, activity.javaClass).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
}
