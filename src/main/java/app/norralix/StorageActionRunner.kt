/*
 * Runs one of three storage-related actions, chosen by kind, and each kind is fixed by which
 * public constructor built it. Kind 0 starts a scan-to-PDF job, possibly behind an ad. Kind 1 asks
 * for broad file access. Kind 2 starts deleting an item and shows the loading dialog. The private
 * constructor packs the arguments into four untyped slots, and invoke casts them back per kind, so
 * each constructor's slot order must match its branch.
 */
package app.norralix

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

import adflow.AdShowRequest
import ads.LoadingDialogAdFunc
import ads.ScanPdfAdFunc
import callbacks.CallbackAction
import common.ContextUtils
import common.HomeAdsFunc
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.StorageAccessPermissionHelper
import result.ResultLauncher
import androidx.compose.runtime.MutableState
import scenes.AdScene
import app.norralix.DeleteScanFileJob
import app.work.runner.ForegroundLaunchTask

import ppsa.vee.reamadgea.basic.BasicMain
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.LifecycleOwner
import result.launch

class StorageActionRunner private constructor(
    val kind: Int,
    val context: Context,
    val first: Any?,
    val launcher: Any?,
    val owner: Any?,
    val state: Any?,
) : () -> Unit {

    /**
     * Kind 0: the callback goes in first, the sender launcher in launcher and the view model in
     * state.
     */
    constructor(
        context: Context,
        onScanPdfDialogShowCallback: ScanPdfDialogCallback,
        owner: LifecycleOwner,
        scanPDFSenderLauncher: ResultLauncher,
        viewModel: StoragePermissionViewModel,
    ) : this(
        kind = 0,
        context = context,
        first = onScanPdfDialogShowCallback,
        launcher = scanPDFSenderLauncher,
        owner = owner,
        state = viewModel,
    )

    override fun invoke() {
        when (this.kind) {
            0 -> {
                val onScanPdfDialogShowCallback = this.first as (Boolean) -> Unit
                val owner = this.owner as LifecycleOwner
                val scanPDFSenderLauncher = this.launcher as ResultLauncher
                val viewModel = this.state as StoragePermissionViewModel
                // The job is built once and either handed to the ad as its completion callback or
                // run at once.
                val job = ForegroundLaunchTask(owner, this.context, scanPDFSenderLauncher, viewModel)
                val activity = ContextUtils.findActivity(this.context)
                if (activity != null) {
                    // 先展示广告，关闭后再继续执行
                    val func = ScanPdfAdFunc.INSTANCE
                    val scene = AdScene("3", false)
                    // ClickForwarder with kind 1 ignores its argument and just runs the job.
                    val onAdDone = ClickForwarder(job, 1)
                    HomeAdsFunc.show(func, AdShowRequest(activity, scene, onAdDone))
                } else {
                    job.invoke()
                }
                // Runs on both paths, after the show request is made or after the job has run.
                onScanPdfDialogShowCallback.invoke(false)
            }

            1 -> {
                val launcherPermission = this.launcher as ResultLauncher
                val intentLauncher = this.first as ResultLauncher
                val owner = this.owner as LifecycleOwner
                // Both ads are preloaded before the permission flow, whether or not an activity is
                // found. Without an activity, nothing else happens beyond setting
                // allFilesAccessRequested.
                HomeAdsFunc.preload(ScanPdfAdFunc.INSTANCE)
                HomeAdsFunc.preload(LoadingDialogAdFunc.INSTANCE)
                val viewModel = this.state as StoragePermissionViewModel
                viewModel.allFilesAccessRequested = true

                val activity = ContextUtils.findActivity(this.context)
                if (activity != null) {
                    val lifecycle = owner.lifecycle
                    val jumpSetting = CallbackAction(6, viewModel)

                    // On Android 11 (API 30) and later, broad storage access is granted through
                    // the all-files-access settings screen rather than a runtime dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        BasicMain.launchState.jumpedToSettings = true
                        jumpSetting.invoke()
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + activity.packageName)

                        // If no activity handles the per-app screen, the code falls back to the
                        // general all-files-access list, so the user lands there instead.
                        val finalIntent = if (activity.packageManager.resolveActivity(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            ) == null
                        ) {
                            Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        } else {
                            intent
                        }
                        activity.startActivity(finalIntent)

                        if (lifecycle != null) {
                            // StorageAccessPermissionHelper runs as a coroutine on the owner's
                            // lifecycle scope, so it is cancelled when that lifecycle is
                            // destroyed.
                            lifecycle.coroutineScope.launch(block = StorageAccessPermissionHelper(activity, null))
                        }
                    } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    ) {
                        // Reached when neither rationale should be shown, which is the case before
                        // the first request and after a permanent denial. After a single earlier
                        // denial, the branch below opens app details settings instead.
                        launcherPermission.launch(
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        )
                    } else {
                        // Sets the same settings-jump flags as the API 30 path, but opens the app
                        // details page through intentLauncher rather than startActivity.
                        jumpSetting.invoke()
                        BasicMain.launchState.jumpedToSettings = true
                        val appSettingsIntent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        appSettingsIntent.data = Uri.parse("package:" + activity.packageName)
                        intentLauncher.launch(appSettingsIntent)
                    }
                }
            }

            else -> {
                val scope = this.first as CoroutineScope
                val deleteDialogShow = this.launcher as MutableState<Any?>
                val adLoadingDialog = this.state as MutableState<Any?>
                val moreItemData = this.owner as MoreItemData
                // The delete runs in scope without blocking, so the loading-dialog state is set
                // right after launch, not after the delete finishes.
                scope.launch(block = DeleteMoreItemTask(moreItemData, null))
                adLoadingDialog.value = AdLoadingDialogState(this.context, deleteDialogShow, 0)
            }
        }
    }

    /**
     * Kind 2: scope goes in first, the delete-dialog state in launcher, the item in owner and the
     * loading-dialog state in state.
     */
    constructor(
        scope: CoroutineScope,
        moreItemData: MoreItemData,
        context: Context,
        deleteDialogShow: MutableState<Any?>,
        adLoadingDialog: MutableState<Any?>,
    ) : this(
        kind = 2,
        context = context,
        first = scope,
        launcher = deleteDialogShow,
        owner = moreItemData,
        state = adLoadingDialog,
    )

    /**
     * Kind 1: intentLauncher goes in first and the permission launcher in launcher, matching the
     * casts in branch 1.
     */
    constructor(
        viewModel: StoragePermissionViewModel,
        context: Context,
        launcherPermission: ResultLauncher,
        intentLauncher: ResultLauncher,
        owner: LifecycleOwner,
    ) : this(
        kind = 1,
        context = context,
        first = intentLauncher,
        launcher = launcherPermission,
        owner = owner,
        state = viewModel,
    )
}
