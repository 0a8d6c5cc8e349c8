/*
 * Runs one of two deferred jobs, chosen by the constructor, reading four untyped slots that invoke
 * casts back according to mode. In mode 0 it looks up the work spec and takes its pending worker
 * out of the processor's map under the processor lock. If there is one, it moves it to the
 * foreground map, holds a wake lock and starts the foreground service; in every case it then sends
 * a notify intent with the notification details. In mode 1, only while the lifecycle owner is at
 * least STARTED, it logs a scanner UI event and asks once for the scanner module install. It then
 * checks memory, the Play services version and whether the scan activity resolves, and returns a
 * task yielding an IntentSender or a failure, with main-thread listeners for both outcomes.
 */
package app.work.runner

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.d
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.WorkForegroundUpdater
import app.ads.loader.AnalyticsSettings
import app.ads.loader.ContextHelper
import app.ads.loader.PendingIntentFlags
import app.ads.loader.ScanErrorCode
import app.ads.loader.ScanEvent
import app.ads.loader.TaskUtils
import app.ads.loader.WorkSpecUtils
import app.ads.logging.LogEvent
import app.ads.request.RequestBuilder
import app.api.ApiOptions
import app.api.ClientSettings
import app.api.ModuleApi
import app.api.calls.ApiCallBuilder
import app.callbacks.ForegroundCallbackWrapper
import app.checks.Checks
import app.compat.ServiceStarter
import app.handlers.ForegroundCallbackHolder
import app.install.InstallCall
import app.launch.SenderLauncher
import app.modules.features.ModuleFeatures
import app.modules.install.FeatureComparator
import app.modules.install.InstallRequest
import app.modules.install.ModuleInstallClient
import app.modules.response.InstallResponse
import app.norralix.NoBackupDatabaseFactory
import app.norralix.StoragePermissionViewModel
import app.playservices.PlayServicesInfo
import app.scanner.client.ScanCallbacks
import app.scanner.client.ScannerClient
import app.scanner.errors.ScanFailure
import app.scanner.modules.FeatureModuleApi
import app.scanner.modules.InstallFailureListener
import app.scanner.modules.ScannerFeatures
import app.scanner.options.ScannerOptions
import app.tasks.TaskExecutors
import app.tasks.TaskResult
import app.work.core.WorkForegroundInfo
import app.work.core.WorkLogger
import app.work.foreground.SystemForegroundIntents
import app.work.processing.WorkProcessor
import com.google.android.gms.internal.ads.bH
import com.google.firebase.messaging.r_2
import com.google.mlkit.vision.documentscanner.internal.GmsDocumentScanningDelegateActivity
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.TreeSet
import java.util.UUID

// Mode 0 moves a work spec to the foreground service; mode 1 opens the document scanner.
class ForegroundLaunchTask : Function0<Any?> {

    /**
     * Picks the branch in invoke: 0 from the work-foreground constructor, 1 from the scanner
     * constructor; invoke tests only mode != 0, so any nonzero value takes the scanner branch.
     */
    val mode: Int
    /**
     * Holds the WorkForegroundUpdater in mode 0 and the LifecycleOwner in mode 1; invoke casts by
     * mode, so a slot holding the other mode's type throws ClassCastException.
     */
    val targetView: Any
    /**
     * The work spec UUID in mode 0, the SenderLauncher in mode 1.
     */
    val owner: Any
    /**
     * The WorkForegroundInfo in mode 0, the StoragePermissionViewModel in mode 1.
     */
    val tag: Any
    /**
     * In mode 1 this context must lead to an activity through ContextHelper.getActivity, and it
     * also builds the failure listener.
     */
    val opt: Context

    constructor(updater: WorkForegroundUpdater, workSpecId: UUID, foregroundInfo: WorkForegroundInfo, context: Context) {
        this.mode = 0
        this.targetView = updater
        this.owner = workSpecId
        this.tag = foregroundInfo
        this.opt = context
    }

    constructor(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        scanPDFSenderLauncher: SenderLauncher,
        viewModel: StoragePermissionViewModel
    ) {
        this.mode = 1
        this.targetView = lifecycleOwner
        this.opt = context
        this.owner = scanPDFSenderLauncher
        this.tag = viewModel
    }

    /**
     * Returns null when mode 0 finishes, Unit when the mode-1 owner is below STARTED, and
     * otherwise the scanner task; mode 0 throws IllegalStateException for a missing or finished
     * spec.
     */
    public override fun invoke(): Any? {
        if (mode != 0) {
            val lifecycleOwner = targetView as LifecycleOwner
            val launcher = owner as SenderLauncher
            // Below STARTED nothing is logged, checked or created, and no listener is attached.
            if (!lifecycleOwner.lifecycle.d.isAtLeast(Lifecycle.State.STARTED)) {
                return Unit
            }
            // A null activity throws NullPointerException here, before any scanner object exists.
            val activityContext = ContextHelper.getActivity(opt)!!
            val builder = bH()
            // The one-element array is stored in the builder before its slot is written; the
            // builder holds the same array object, so it still sees the value written to index 0.
            val formats = Arrays.copyOf(IntArray(0), 1)
            builder.c = formats
            formats[0] = 102
            builder.a = true
            builder.b = 50
            val options = ScannerOptions(builder)
            val scannerClient = ScannerClient(options)
            // Both clocks are read once, so each error logged below reports the same start time.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val currentTimeMillis = System.currentTimeMillis()
            val applicationContext = activityContext.applicationContext
            val requestBuilder = RequestBuilder(23)
            val payload = r_2()
            payload.i = scannerClient.eventConfig
            requestBuilder.settings = AnalyticsSettings(payload)
            val logEvent = LogEvent(requestBuilder)
            val event = ScanEvent.ON_DEVICE_DOCUMENT_SCANNER_UI_CREATE
            // The UI-create event is logged before the checks, so it is recorded even when a check
            // later fails.
            scannerClient.eventLogger.log(logEvent, event)

            // Null when the device can run the scanner, else a failed task.
            val failure: TaskResult? = run checks@{
                // Without an ActivityManager the memory check is skipped rather than failed.
                val activityManager = applicationContext.getSystemService("activity") as ActivityManager?
                if (activityManager != null) {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)
                    // Bytes are divided by 1024 three times: 2147483648 bytes gives 2.0 and
                    // passes, while 1610612736 gives 1.5, below 1.7, so the task fails with
                    // LOW_MEMORY.
                    val totalMem = memoryInfo.totalMem / 1024.0f / 1024.0f / 1024.0f
                    Log.isLoggable("GmsDocumentScannerImpl", 3)
                    if (totalMem < 1.7f) {
                        scannerClient.logError(ScanErrorCode.LOW_MEMORY, elapsedRealtime, currentTimeMillis)
                        return@checks TaskUtils.forException(ScanFailure("Device RAM is below the minimal requirement for this feature: 1.7 GB"))
                    }
                }

                // The flag on ScannerClient is set right after the request is sent, not on
                // success, so the install is requested at most once while the flag stays set,
                // whatever its outcome.
                if (!ScannerClient.moduleInstallRequested) {
                    val scannerFeature = ScannerFeatures.DOCUMENT_SCANNER
                    val apis = ArrayList<ModuleApi>()
                    apis.add(FeatureModuleApi(scannerClient.features))
                    Checks.checkArgument("APIs must not be empty.", !apis.isEmpty())
                    val apiOptions = ApiOptions.NONE
                    val settings = ClientSettings.DEFAULT
                    val installApi = ModuleInstallClient.API
                    val installClient = ModuleInstallClient(applicationContext, installApi, apiOptions, settings)
                    // The TreeSet drops features that FeatureComparator ranks as equal, so a
                    // feature listed by more than one API is requested once.
                    val features = TreeSet(FeatureComparator.INSTANCE)
                    for (api in apis) {
                        Collections.addAll(features, *api.features())
                    }
                    val request = InstallRequest(ArrayList(features), true, null, null)
                    val installTask: TaskResult
                    // With no features there is nothing to install, so a completed response with
                    // code 0 is used and no remote call is made.
                    if (request.features.isEmpty()) {
                        installTask = TaskUtils.forResult(InstallResponse(0, false))
                    } else {
                        val callBuilder = ApiCallBuilder()
                        callBuilder.features = arrayOf(ModuleFeatures.MODULE_INSTALL)
                        callBuilder.autoResolveMissingFeatures = true
                        callBuilder.methodKey = 27304
                        callBuilder.call = InstallCall(installClient, request)
                        installTask = installClient.execute(0, callBuilder.build())
                    }
                    // Install failures go only to InstallFailureListener; they do not fail the
                    // scanner task, and control goes on to the version check.
                    installTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, InstallFailureListener.INSTANCE)
                    ScannerClient.moduleInstallRequested = true
                }

                val versionCode = PlayServicesInfo.getVersionCode(applicationContext)
                Log.isLoggable("GmsDocumentScannerImpl", 3)
                // Both a high enough version code and a resolvable scan action are needed; if
                // either is missing, control falls through to the
                // GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD failure.
                if (versionCode >= 233900000) {
                    val packageManager = applicationContext.packageManager
                    val scanActivityFound = Intent().setPackage("com.google.android.gms")
                        .setAction("com.google.android.gms.mlkit.ACTION_SCAN_DOCUMENT")
                        .resolveActivity(packageManager) != null
                    Log.isLoggable("GmsDocumentScannerImpl", 3)
                    if (scanActivityFound) {
                        return@checks null
                    }
                }
                scannerClient.logError(ScanErrorCode.GOOGLE_PLAY_SERVICES_VERSION_TOO_OLD, elapsedRealtime, currentTimeMillis)
                TaskUtils.forException(ScanFailure("Feature not available in the current version of the Google Play services"))
            }

            val task: TaskResult
            if (failure != null) {
                task = failure
            } else {
                // The callbacks object is registered under the IDocumentScannerCallbacks
                // descriptor and sent as a binder inside a Bundle extra.
                val callbacks = ScanCallbacks()
                callbacks.attachInterface(callbacks, "com.google.mlkit.vision.docscan.ui.aidls.IDocumentScannerCallbacks")
                val bundle = Bundle()
                bundle.putBinder("bundle_binder_extra_callbacks", callbacks)
                val delegateIntent = Intent(activityContext, GmsDocumentScanningDelegateActivity::class.java)
                    .putExtra("boolean_extra_request_uris_in_result_intent", true)
                val extras = Intent()
                    .putParcelableArrayListExtra("uri_array_extra_initial_image_uris", null)
                    .putExtra("int_extra_default_capture_mode", 1)
                    .putExtra("boolean_extra_flash_mode_change_allowed", true)
                val scannerOptions = scannerClient.options
                // Gallery import, page limit and result formats come from the options built above;
                // setFlags replaces any earlier intent flags, and the callbacks bundle is added
                // after it.
                var scanIntent = delegateIntent.putExtras(
                    extras.putExtra("boolean_extra_gallery_import_allowed", scannerOptions.galleryImportAllowed)
                        .putExtra("int_extra_page_limit_max", scannerOptions.pageLimit)
                        .putExtra("boolean_extra_page_edit_listener_enabled", false)
                        .putExtra("int_array_extra_result_formats", scannerOptions.resultFormats)
                        .putExtra("boolean_extra_enable_all_new_features_by_default", true)
                        .putExtra("boolean_extra_filter_allowed", true)
                        .putExtra("boolean_extra_shadow_removal_allowed", true)
                        .putExtra("boolean_extra_stain_removal_allowed", true)
                ).setFlags(1)
                    .putExtra("bundle_binder_extra_callbacks", bundle)

                // Only when the app itself runs under the Play services package is the intent
                // passed through the delegate activity helper and pointed straight at
                // DocumentScanningActivity.
                if (applicationContext.packageName == "com.google.android.gms") {
                    scanIntent = GmsDocumentScanningDelegateActivity.v(applicationContext, scanIntent)
                        .setComponent(
                            ComponentName(
                                "com.google.android.gms",
                                "com.google.android.gms.mlkit.docscan.ui.DocumentScanningActivity"
                            )
                        )
                }

                // The post-increment gives each launch a new request code, so
                // PendingIntent.getActivity does not match and reuse the intent from an earlier
                // launch.
                val requestCode = ScannerClient.requestCounter++
                val emptyClipData = PendingIntentFlags.emptyClipData
                // The delegate activity class or the explicit ComponentName above supplies the
                // component this check needs.
                if (scanIntent.component == null) {
                    throw IllegalArgumentException("Must set component on Intent.")
                }
                if (PendingIntentFlags.isSet(0, 1)) {
                    if (PendingIntentFlags.isSet(67108864, 67108864)) {
                        throw IllegalArgumentException("Cannot set mutability flags if PendingIntent.FLAG_IMMUTABLE is set.")
                    }
                } else if (!PendingIntentFlags.isSet(67108864, 67108864)) {
                    throw IllegalArgumentException("Must set PendingIntent.FLAG_IMMUTABLE for SDK >= 23 if no parts of intent are mutable.")
                }

                val pendingIntentData = Intent(scanIntent)
                if (!PendingIntentFlags.isSet(67108864, 67108864)) {
                    if (pendingIntentData.getPackage() == null) {
                        pendingIntentData.setPackage(pendingIntentData.component!!.packageName)
                    }
                    if (!PendingIntentFlags.isSet(0, 3) && pendingIntentData.action == null) {
                        pendingIntentData.action = ""
                    }
                    if (!PendingIntentFlags.isSet(0, 9) && pendingIntentData.categories == null) {
                        pendingIntentData.addCategory("")
                    }
                    if (!PendingIntentFlags.isSet(0, 5) && pendingIntentData.data == null) {
                        pendingIntentData.setDataAndType(Uri.EMPTY, "*/*")
                    }
                    if (!PendingIntentFlags.isSet(0, 17) && pendingIntentData.clipData == null) {
                        pendingIntentData.clipData = PendingIntentFlags.emptyClipData
                    }
                }

                // A null PendingIntent becomes a failed task logged as UNKNOWN_ERROR instead of
                // throwing.
                val pendingIntent = PendingIntent.getActivity(activityContext, requestCode, pendingIntentData, 67108864)
                if (pendingIntent == null) {
                    scannerClient.logError(ScanErrorCode.UNKNOWN_ERROR, elapsedRealtime, currentTimeMillis)
                    task = TaskUtils.forException(ScanFailure("Failed to create IntentSender"))
                } else {
                    task = TaskUtils.forResult(pendingIntent.intentSender)
                }
            }

            // Both listeners are attached however the task was made, so early check failures and a
            // created IntentSender both reach the main thread: success through the holder built
            // with the launcher and view model, failure through the listener built from the
            // context.
            val callbackHolder = ForegroundCallbackHolder(4, launcher, tag as StoragePermissionViewModel)
            val successListener = ForegroundCallbackWrapper(callbackHolder)
            val mainThread = TaskExecutors.MAIN_THREAD
            task.addOnSuccessListener(mainThread, successListener)
            task.addOnFailureListener(mainThread, NoBackupDatabaseFactory(opt))
            return task
        }

        val updater = targetView as WorkForegroundUpdater
        val workSpecId = owner as UUID
        val foregroundInfo = tag as WorkForegroundInfo
        val context = opt
        val id = workSpecId.toString()
        // The spec is read by its string id, and the check below runs before the processor is
        // touched.
        val workSpec = updater.workSpecDao.getWorkSpec(id)
        // A missing spec, or one whose work has finished, rejects the foreground request.
        if (workSpec == null || workSpec.state.isFinished) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker" + " signals completion of work by returning an instance of Result.")
        }
        val processor = updater.processor as WorkProcessor
        // The move from pendingTokens to foregroundTokens happens under the same lock that the
        // stop path uses to read foregroundTokens, so a stop sees the worker in one map or the
        // other.
        synchronized(processor.lock) {
            WorkLogger.get()
            // With no pending worker for this id the block does nothing, but the notify intent
            // below is still sent.
            val wrapper = processor.pendingTokens.remove(id)
            if (wrapper != null) {
                // The wake lock is created and acquired only when none is held, so later
                // promotions share the one lock.
                if (processor.foregroundLock == null) {
                    WakeLocks.newWakeLock(processor.context, "ProcessorForegroundLck")
                        .also { processor.foregroundLock = it }
                        .acquire()
                }
                processor.foregroundTokens[id] = wrapper
                // The start intent carries the generational id of the worker's own spec together
                // with the foreground info.
                val intent = SystemForegroundIntents.create(processor.context, WorkSpecUtils.toGenerationalId(wrapper.workSpec), foregroundInfo)
                ServiceStarter.startService(processor.context, intent)
            }
        }
        // The notify intent names the spec by id and generation and carries the notification id,
        // service type and notification from the foreground info.
        val generationalId = WorkSpecUtils.toGenerationalId(workSpec)
        val notifyRequestCode = SystemForegroundIntents.NOTIFY_REQUEST_CODE
        val intent = Intent(context, SystemForegroundService::class.java)
        intent.action = "ACTION_NOTIFY"
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
        intent.putExtra("KEY_GENERATION", generationalId.generation)
        context.startService(intent)
        return null
    }
}
