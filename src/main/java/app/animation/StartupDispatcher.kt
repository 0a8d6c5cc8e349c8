/*
 * Gathers many unrelated startup callbacks into one class whose mode field picks the branch each
 * interface method runs: message serialization, Firebase component factories, device and package
 * info, and Facebook SDK hooks for crash, error and hang reporting. Methods without a mode check
 * behave the same for every mode. onComplete reads a Base64 JSON config from local and remote
 * storage and initializes the Facebook SDK once with it. It then schedules an idle notice starter
 * and, depending on a default config, a remote config routine.
 */
package app.animation

import android.content.Context
import android.os.Build
import android.os.Looper
import android.util.Base64
import androidx.compose.animation.core.Easing
import app.components.ComponentCreator
import app.components.QualifiedType
import app.components.RegistrarProcessor
import app.concurrent.MainThreadExecutor
import app.config.FacebookConfig
import app.config.RemoteConfigLoader
import app.config.RemoteConfigRoutine
import app.container.ComponentContext
import kotlinx.coroutines.launch
import app.crash.CrashReportHandler
import app.diagnostics.CrashFilterCache
import app.errors.ErrorSink
import app.events.EventHandler
import app.events.EventPayload
import app.info.ContextValueExtractor
import app.messaging.ClientEvent
import app.notice3.NoticeStarter
import app.platform.LibraryInfo
import app.platform.UserAgentBuilder
import app.platform.VersionRegistry
import app.proto.PayloadMessage
import app.sdk.RequestBatch
import app.sdk.RequestBatchTask
import com.facebook.FacebookSdk
import app.sdk.SdkUserSettings
import app.sdk.anr.HangDetector
import app.sdk.anr.HangMonitor
import app.sdk.appevents.AutoLogState
import app.sdk.errors.ErrorReport
import com.facebook.appevents.AppEventsLogger
import app.sdk.instrument.ShieldCallback
import app.sdk.internal.Checks
import app.sdk.internal.FeatureCallback
import app.sdk.internal.FeatureGate
import app.sdk.internal.GatedFeature
import app.sdk.internal.ReportFileFilter
import app.sdk.internal.SdkUtils
import app.sdk.requests.RequestBuilder
import app.sdk.safety.SafeCall
import app.settings.AppPrefs
import app.sorting.SortComparators
import app.ads.loader.AppContextHolder
import com.google.android.gms.tasks.Tasks
import app.ads.loader.CrashRecorder
import app.ads.loader.CrashReportBuilder
import app.support.ReportFiles
import com.google.android.gms.tasks.OnFailureListener
import app.tasks.TaskContinuation
import app.tasks.ValueContinuation
import app.transport.ByteTransformer
import app.transport.TransportCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import ppsa.vee.reamadgea.basic.BasicMain
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Shared callback implementation; [mode] selects which behaviour each call performs.
 */
class StartupDispatcher(val mode: Int) :
    Easing,
    FeatureCallback,
    ComponentCreator,
    ErrorSink,
    OnCompleteListener<Any?>,
    ByteTransformer,
    ValueContinuation,
    TransportCallback,
    RegistrarProcessor,
    EventHandler,
    TaskContinuation,
    ContextValueExtractor,
    OnFailureListener {
    /**
     * Identity easing: a fraction of 0.3 maps to 0.3 in every mode.
     */
    override fun transform(fraction: Float): Float = fraction

    /**
     * Mode 13 serializes a protobuf message into an exactly sized array; every other mode encodes
     * a ClientEvent through an output stream.
     */
    override fun apply(input: Any?): Any? {
        when (mode) {
            13 -> {
                val message: com.google.protobuf.s_2 = input as PayloadMessage
                try {
                    // The size returned by message.i(null) fixes the array length before anything
                    // is written.
                    val size = message.i(null)
                    val bytes = ByteArray(size)
                    val output = com.google.protobuf.h_2(bytes, size)
                    message.j(output)
                    // A nonzero difference between size and output.f is reported as a short write
                    // instead of returning a partly filled array.
                    if (size - output.f != 0) {
                        throw IllegalStateException("Did not write as much data as expected.")
                    }
                    return bytes
                } catch (e10: IOException) {
                    throw RuntimeException(
                        "Serializing "
                                + PayloadMessage::class.java.getName()
                                + " to a byte array threw an IOException (should never happen).",
                        e10
                    )
                }
            }

            else -> {
                val event = input as ClientEvent
                val encoder = com.google.firebase.messaging.m.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // An IOException here is ignored, so the bytes written before it are still
                    // returned.
                    encoder.encode(event, byteArrayOutputStream)
                } catch (unused: IOException) {
                }
                return byteArrayOutputStream.toByteArray()
            }
        }
    }

    /**
     * Mode picks which component factory runs; 20 to 22 read ExecutorsRegistrar fields through
     * get(), 23 returns the main-thread executor, and unmatched modes build the sessions
     * component.
     */
    override fun create(container: ComponentContext): Any? {
        return when (mode) {
            2 -> FirebaseInstallationsRegistrar.a(container)
            6 -> FirebasePerfRegistrar.a(container)
            14 -> AbtRegistrar.a(container)
            15 -> {
                // All registered LibraryInfo entries are collected as a set for the user agent.
                val libraries = container.setOf(QualifiedType.of(LibraryInfo::class.java))
                var registry = VersionRegistry.instance
                // Double-checked lazy creation: the unlocked read skips locking once the singleton
                // exists, and the second read under the class lock keeps two threads from each
                // creating a VersionRegistry.
                if (registry == null) {
                    synchronized(VersionRegistry::class.java) {
                        registry = VersionRegistry.instance
                        if (registry == null) {
                            registry = VersionRegistry(0)
                            VersionRegistry.instance = registry
                        }
                    }
                }
                UserAgentBuilder(libraries, registry)
            }

            20 -> ExecutorsRegistrar.a.get()
            21 -> ExecutorsRegistrar.c.get()
            22 -> ExecutorsRegistrar.b.get()
            23 -> MainThreadExecutor.INSTANCE
            else -> FirebaseSessionsRegistrar.f(container)
        }
    }

    /**
     * Returns the registrar's own component list unchanged, whatever the mode.
     */
    override fun process(registrar: ComponentRegistrar): List<*> = registrar.components

    /**
     * Errors, events and failures passed to these listeners and to onFailure are dropped in every
     * mode.
     */
    override fun onError(error: Exception) {}
    override fun handle(event: EventPayload) {}
    /**
     * Mode 1 stores the flag either way; modes 3 and 4 and the default branch act only when
     * enabled is true, so false does nothing for them.
     */
    override fun onFeatureChecked(enabled: Boolean) {
        when (mode) {
            1 -> {
                // SafeCall.isBlocked gates each feature class, and a Throwable from the body goes
                // to SafeCall.report rather than propagating; the hang monitor below uses the same
                // pattern.
                if (!SafeCall.isBlocked(AutoLogState::class.java)) {
                    try {
                        AutoLogState.enabled.set(enabled)
                    } catch (th: Throwable) {
                        SafeCall.report(AutoLogState::class.java, th)
                    }
                }
            }

            3 -> if (enabled) {
                // The lock serializes installation, so concurrent callbacks install at most one
                // CrashReportHandler.
                synchronized(CrashReportHandler.lock) {
                    if (SdkUserSettings.isLoggingEnabled()) {
                        CrashFilterCache.load()
                    }
                    if (CrashReportHandler.instance == null) {
                        // The new handler receives the current default handler object before
                        // replacing it as the process-wide default.
                        val crashReportHandler =
                            CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler())
                        CrashReportHandler.instance = crashReportHandler
                        Thread.setDefaultUncaughtExceptionHandler(crashReportHandler)
                    }
                }
                // Crash-shield handling needs its own gate in addition to enabled.
                if (FeatureGate.isEnabled(GatedFeature.CrashShield)) {
                    CrashRecorder.shieldEnabled = true
                    if (SdkUserSettings.isLoggingEnabled() && !SdkUtils.isRestricted()) {
                        val reportDir = ReportFiles.reportDir()
                        // A missing report directory yields an empty array, so no requests are
                        // built.
                        val listFiles: Array<File> =
                            reportDir?.listFiles(ReportFileFilter(3)) ?: arrayOf<File>()
                        // Stored crash-shield reports are sent together as one request batch.
                        val requests = ArrayList<Any?>()
                        for (file in listFiles) {
                            val crashShieldReport = CrashReportBuilder.load(file)
                            // Invalid reports are skipped; a valid one becomes a POST to the app
                            // id's instruments path with the report text under crash_shield, and a
                            // JSONException while building the body silently drops that report.
                            if (crashShieldReport.isValid()) {
                                val jSONObject = JSONObject()
                                try {
                                    jSONObject.put("crash_shield", crashShieldReport.toString())
                                    requests.add(
                                        RequestBuilder.post(
                                            null,
                                            String.format(
                                                "%s/instruments",
                                                FacebookSdk.getApplicationId()
                                            ), jSONObject, ShieldCallback(0, crashShieldReport)
                                        )
                                    )
                                } catch (jSONException: JSONException) {
                                }
                            }
                        }
                        // The batch is created and sent on the SDK executor only when at least one
                        // request exists.
                        if (!requests.isEmpty()) {
                            val batch = RequestBatch(requests)
                            Checks.requireNoNullItems(batch)
                            RequestBatchTask(batch).executeOnExecutor(FacebookSdk.getExecutor())
                        }
                    }
                    // SafeCall is enabled even when logging is off or the SDK is restricted, as
                    // long as the crash-shield gate passed.
                    SafeCall.enabled = true
                }
                FeatureGate.isEnabled(GatedFeature.ThreadCheck)
            }

            // Mode 4 gathers stored error reports and sends them as a JSON array under
            // error_reports.
            4 -> {
                if (enabled) {
                    if (SdkUserSettings.isLoggingEnabled() && !SdkUtils.isRestricted()) {
                        val reportDir = ReportFiles.reportDir()
                        val listFiles2: Array<File> =
                            if (reportDir == null) arrayOf<File>() else reportDir.listFiles(ReportFileFilter(4))
                        val reports = ArrayList<ErrorReport>()
                        for (file4 in listFiles2) {
                            val report = ErrorReport()
                            val name = file4.name
                            report.fileName = name
                            // Report contents come from ReportFiles.read using only the file name;
                            // a null result leaves the timestamp and message untouched.
                            val jSONObject2 = ReportFiles.read(name)
                            if (jSONObject2 != null) {
                                report.timestamp = jSONObject2.optLong("timestamp", 0L)
                                report.message = jSONObject2.optString("error_message", null)
                            }
                            // Only reports with both a message and a timestamp are kept.
                            if (report.message != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting comes before the cap, so SortComparators(4) decides which
                        // reports survive; with 1200 reports, indexes 0 through 999 are added and
                        // the rest are skipped.
                        reports.sortWith(SortComparators(4))
                        val jSONArray2 = JSONArray()
                        for (i10 in reports.indices) {
                            if (i10 < 1000) {
                                jSONArray2.put(reports.get(i10))
                            }
                        }
                        // ShieldCallback receives the full sorted list, including entries past the
                        // 1000 cap.
                        ReportFiles.send("error_reports", jSONArray2, ShieldCallback(1, reports))
                    }
                }
            }

            else -> if (enabled) {
                // Any other mode starts hang monitoring once: the class lock plus
                // started.getAndSet(true) let only the first enabled call proceed, and later calls
                // return from the synchronized block.
                synchronized(HangMonitor::class.java) {
                    if (!SafeCall.isBlocked(HangMonitor::class.java)) {
                        try {
                            if (HangMonitor.started.getAndSet(true)) {
                                return@synchronized
                            }
                            if (SdkUserSettings.isLoggingEnabled()) {
                                HangMonitor.processPending()
                            }
                            if (!SafeCall.isBlocked(HangDetector::class.java)) {
                                try {
                                    // checkTask runs immediately, then again 500 ms after each run
                                    // finishes, because the delay is fixed rather than the rate.
                                    HangDetector.scheduler.scheduleWithFixedDelay(
                                        HangDetector.checkTask,
                                        0L,
                                        500L,
                                        TimeUnit.MILLISECONDS
                                    )
                                } catch (th4: Throwable) {
                                    SafeCall.report(HangDetector::class.java, th4)
                                }
                            }
                        } catch (th5: Throwable) {
                            SafeCall.report(HangMonitor::class.java, th5)
                        }
                    }
                }
            }
        }
    }

    /**
     * Modes 9 to 11 return from inside the when; any other mode falls through to the installer
     * lookup below.
     */
    override fun extract(context: Context): String {
        when (mode) {
            9 -> {
                val applicationInfo = context.getApplicationInfo()
                if (applicationInfo == null) return ""
                return applicationInfo.targetSdkVersion.toString()
            }

            10 -> {
                val applicationInfo = context.getApplicationInfo()
                if (applicationInfo == null) return ""
                return applicationInfo.minSdkVersion.toString()
            }

            11 -> {
                var str = "tv"
                val i10 = Build.VERSION.SDK_INT
                // Features are checked in the order tv, watch, automotive, embedded, so a device
                // reporting several gets the first match; embedded counts only on SDK 26 and
                // above, and no match gives an empty string.
                if (!context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        str = "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        str = "auto"
                    } else if (i10 < 26 || !context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        str = ""
                    } else {
                        str = "embedded"
                    }
                }
                return str
            }
        }

        val installerPackageName = context.getPackageManager().getInstallerPackageName(
            (context.getPackageName())
        )
        // A null installer package gives an empty string; otherwise the name goes through
        // FirebaseCommonRegistrar.a.
        return if (installerPackageName == null) "" else FirebaseCommonRegistrar.a(installerPackageName)
    }

    override fun onFailure(error: Exception) {}
    /**
     * Runs the same way for every mode and does nothing unless task.l() returns true.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.l()) {
            // The stored value under facebook-config, or the built-in literal when that lookup
            // returns null, becomes the default passed with the remote key facebook_content.
            val storedConfig = AppPrefs.auxStore.value.f(
                "facebook-config",
                "eyJmYWkiOiI2MzM4NTAwNTU2NTA5MzMiLCJmYXQiOiI1ZTlhMTBhMWZiNzU2MTRjMGMxNWUxZGMzZmM2YTNkYyJ9"
            )
            val remoteConfig =
                RemoteConfigLoader.getString(
                    "facebook_content",
                    storedConfig
                        ?: "eyJmYWkiOiI2MzM4NTAwNTU2NTA5MzMiLCJmYXQiOiI1ZTlhMTBhMWZiNzU2MTRjMGMxNWUxZGMzZmM2YTNkYyJ9"
                )
            // The config is Base64-encoded JSON carrying the app id and client token.
            val fb = runCatching {
                // Base64 flag 2 is NO_WRAP; malformed Base64, invalid JSON or a missing fai or fat
                // key all end in null through runCatching, which skips SDK setup.
                val json = JSONObject(
                    String(Base64.decode(remoteConfig, 2), Charsets.UTF_8)
                )
                FacebookConfig(json.getString("fai"), json.getString("fat"))
            }.getOrNull()
            if (fb != null) {
                val application = BasicMain.basicApplication
                runCatching {
                    // Skipped when the SDK is already initialized; the application id is checked
                    // to be non-empty, then the id and token are set before sdkInitialize and
                    // activateApp, and any exception is printed instead of rethrown.
                    if (!FacebookSdk.isInitialized()) {
                        val applicationId = fb.facebookId
                        Checks.requireNotEmpty(applicationId, "applicationId")
                        FacebookSdk.setApplicationId(applicationId)
                        FacebookSdk.setClientToken(fb.facebookToken)
                        FacebookSdk.sdkInitialize(application)
                        AppEventsLogger.activateApp(application, null)
                    }
                }.exceptionOrNull()?.printStackTrace()
            }

            // The idle handler is added whatever the Facebook result; errors getting the context
            // or adding the handler are swallowed.
            runCatching {
                val appContext = AppContextHolder.context()
                Looper.getMainLooper().queue.addIdleHandler(NoticeStarter(false, appContext))
            }
            // The remote config routine is launched only when the default config's mode is
            // nonzero.
            if (BasicMain.defaultConfig.mode != 0) {
                RemoteConfigLoader.scope.launch(block = RemoteConfigRoutine(2, null))
            }
        }
    }

    /**
     * Ignores the value and the mode and always returns an already completed task with a null
     * result.
     */
    override fun continueWithValue(value: Any?): Task<*> {
        return Tasks.forResult(null)
    }

    /**
     * Mode 24 yields 403 and every other mode -1, without inspecting the task.
     */
    override fun continueWithTask(task: Task<*>): Any = when (mode) {
        24 -> 403
        else -> -1
    }
}
