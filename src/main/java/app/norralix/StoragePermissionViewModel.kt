/*
 * Holds the home screen's state as StateFlows for storage access, scan count, scan dialog, screen
 * kind and dialog kind. It routes screen events to helpers such as StorageActionRunner,
 * MainActivityResultCallback, ActivityStartupFlow and MainActivityStartupJob. Access is checked on
 * creation and again on each resume or load. A change from no access to access starts a file scan
 * and posts an ad event. Several properties are aliases of the same flows or fields under other
 * names, so a write through one is seen through the others.
 */
package app.norralix

import android.content.Context
import android.os.Build
import android.os.Environment
import app.ads.AdActionLambda
import app.ads.loader.AppContextHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import app.events.EventBus
import app.scan.FileScanner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.coroutineScope
import ppsa.vee.reamadgea.ui.home.MainActionDialog
import ppsa.vee.reamadgea.ui.home.MainActivity

class StoragePermissionViewModel : ViewModel() {

    /**
     * Reads the access state once at construction through AppContextHolder, so the flow has a real
     * value before the first resume.
     */
    val permissionMutable = MutableStateFlow(hasStoragePermission(AppContextHolder.get()))
    val permissionFlow = permissionMutable.asStateFlow()

    val scanCountMutable =
        MutableStateFlow(0)
    val scanCountFlow = scanCountMutable.asStateFlow()
    val dialogMutable = MutableStateFlow(false)
    val dialogFlow = dialogMutable.asStateFlow()

    var initialized = true
    /**
     * Shares its storage with allFilesAccessRequested. Once true, each resume sets screenType to
     * 1.
     */
    var requested = false

    private fun hasStoragePermission(context: Context): Boolean {
        // From API 30 the all-files access grant decides. Below that, both legacy storage
        // permissions must be granted, 0 being PERMISSION_GRANTED.
        return if (Build.VERSION.SDK_INT >= 30) {
            Environment.isExternalStorageManager()
        } else {
            val permissions = setOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            permissions.all { 0 == ContextCompat.checkSelfPermission(context, it) }
        }
    }

    fun setPermissionGranted(value: Boolean) {
        val c = permissionMutable
        // Scans only on a false-to-true edge. For example, false then true starts one scan and
        // posts one event; a second true, or a change to false, only stores the value.
        if (value && !c.value) {
            FileScanner.startScan(AppContextHolder.get())
            EventBus.post(AdActionLambda(5, this))
        }
        c.value = value
    }

    // The home screen's members (ScanPdfScreen knows this model as scanpdf.ScanPdfViewModel).

    val showTabs get() = permissionFlow
    val scanCountState get() = scanCountFlow

    /** The scan dialog: MainActivityAction 1 and the scan callbacks show (true) or hide it. */
    val refreshEnabled get() = dialogMutable
    val showScanDialog get() = dialogFlow
    var pendingRefresh = false

    /** Without access: 0 the scan panel over the picture, 1 the empty tabs once access was asked for. */
    val screenType = MutableStateFlow(0)

    /** 1 shows the storage-permission dialog (PermissionRationale), 0 none. */
    val dialogType = MutableStateFlow(0)

    val homeState = HomeState()
    var isReady = false
    /**
     * Delegates to requested, so reading or writing either name touches the same field.
     */
    var allFilesAccessRequested by ::requested
    /**
     * Mirrors initialized, which ActivityStartupFlow sets to false during startup and back to true
     * when it finishes without an ad request.
     */
    val canLoad get() = initialized

    class HomeState(val selectedIndex: MutableStateFlow<Int> = MutableStateFlow(0))

    fun onLifecycleResumed(context: Context) {
        setPermissionGranted(hasStoragePermission(context))
        /**
         * Sets screenType to 1 after access was asked for, whether or not it was granted on this
         * resume.
         */
        if (requested) screenType.value = 1
    }

    /** Kind 1 of StorageActionRunner: asks for storage access. */
    fun pickDocument(context: Context, owner: LifecycleOwner, launcherPermission: ActivityResultLauncher<*>, intentLauncher: ActivityResultLauncher<*>) =
        StorageActionRunner(this, context, launcherPermission, intentLauncher, owner).invoke()

    /** Kind 0 of StorageActionRunner: the interstitial, then the document scanner. */
    fun startScan(context: Context, onShow: () -> Unit, owner: LifecycleOwner, launcher: ActivityResultLauncher<*>) =
        StorageActionRunner(context, { _ -> onShow() }, owner, launcher, this).invoke()

    fun onGalleryClick(onShow: () -> Unit) {
        dialogMutable.value = true
    }

    suspend fun handleUserType(pageType: String?, activity: MainActivity) = PageTypeCoroutine(pageType, activity).invoke()

    fun handlePermissionResults(activity: MainActivity) = MainActivityResultCallback(activity, 0).onActivityResult(null)

    /**
     * Uses the same callback kind as handleManageStorageResult, and each handler passes a null
     * result.
     */
    fun handleActivityResult(activity: MainActivity) = MainActivityResultCallback(activity, 1).onActivityResult(null)

    fun handleManageStorageResult(activity: MainActivity) = MainActivityResultCallback(activity, 1).onActivityResult(null)

    fun showRationaleDialog(dialog: MainActionDialog?) {
        dialogType.value = dialog ?: 0
    }

    fun showSettingsDialog(dialog: MainActionDialog?) = showRationaleDialog(dialog)

    /** A dialog to raise once the home is ready (MainActivityAction 2). */
    fun setPendingAction(dialog: MainActionDialog?) {
        // Keeps only whether a dialog was given, not the dialog itself.
        pendingRefresh = dialog != null
    }

    /**
     * coroutineScope gives ActivityStartupFlow a scope it checks for cancellation after its delay,
     * and this call returns only when that flow finishes.
     */
    suspend fun initialize(activity: MainActivity) = coroutineScope { ActivityStartupFlow(activity).run(this) }

    /** The home native ad, 250 ms after each resume. */
    suspend fun handleResume(activity: MainActivity) = AdLoadJob(activity, MainActivityAction(activity, 0)) {}.run()

    /**
     * Rechecks access against the activity, so a grant made outside the app is picked up here as
     * it is on resume.
     */
    fun startLoad(activity: MainActivity) = setPermissionGranted(hasStoragePermission(activity))

    fun requestStoragePermission(activity: MainActivity) {
        // Only raises the dialog; when access is already granted, dialogType keeps its current
        // value.
        if (!hasStoragePermission(activity)) dialogType.value = 1
    }

    /** After the language screen's interstitial: the scan with access, the dialog without. */
    suspend fun loadMainAction(activity: MainActivity, onFinish: () -> Unit, onStartLoad: () -> Unit) {
        // Suspends until the activity is resumed, then calls onStartLoad before onFinish.
        MainActivityStartupJob(activity).run()
        onStartLoad()
        onFinish()
    }
}
