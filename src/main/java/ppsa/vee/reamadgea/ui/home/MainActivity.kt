/*
 * The home screen hosts the Compose MainActivityContent and leaves its loading, permission and
 * resume logic to StoragePermissionViewModel. The activity owns the result launchers, which hand
 * results back to the view model or to MainActivityResultCallback, and the Compose state they
 * share (dialogState, loadJob, adRecordState). Intents reach the view model through handleIntent,
 * but only once storage access is granted. Each resume restarts one handleResume coroutine and
 * requests two ads. launchUpdates allows at most one main load to be active at a time.
 */
package ppsa.vee.reamadgea.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.ads2.AdRequestRecord
import app.norralix.MainActivityResultCallback
import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.main.EdgeToEdgeActivity
import app.main.AnalyticsAction
import events.EventBus
import app.norralix.StoragePermissionViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import loader.AdLoader
import ppsa.vee.reamadgea.ui.language.LanguageActivity
import app.settings.AppPrefs

class MainActivity : EdgeToEdgeActivity() {

    /**
     * Builds the view model lazily from this activity's store and default factory, so it is
     * created on first use of viewModel and kept across configuration changes.
     */
    val viewModelLazy = ViewModelLazy(
        viewModelClass = StoragePermissionViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    internal val viewModel: StoragePermissionViewModel
        get() = viewModelLazy.value

    val dialogState = mutableStateOf<MainActionDialog?>(null)
    val loadJob = mutableStateOf<Job?>(null)
    var resumeJob: Job? = null


    /**
     * A rendezvous channel, so a send suspends until a collector takes the event. receiveAsFlow
     * hands each event to only one collector.
     */
    val eventChannel = Channel<MainActionEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    // What MainActivityContent.java reads: the tab to select, the home native ad, the launchers.
    @JvmField
    val selectedTabFlow: Flow<Int?> = eventFlow

    @JvmField
    val adRecordState = mutableStateOf<AdRequestRecord?>(null)
    /**
     * Delegates to adRecordState, so reading or writing this property reads or writes
     * adRecordState.value.
     */
    var requestBillingPermission by adRecordState

    fun getViewModel() = viewModel


    /**
     * Called from onCreate and onNewIntent. It passes the "toContent" extra, which may be null, to
     * the view model on the lifecycle scope.
     */
    fun handleIntent(intent: Intent) {
        if (!checkStoragePermission()) {
            return
        }

        val userType = intent.getStringExtra("toContent")

        lifecycleScope.launch {
            viewModel.handleUserType(userType, this@MainActivity)
        }
    }

    /**
     * From Android 11 (API 30) this requires all-files access. Below that, both the read and the
     * write external storage permissions must be granted.
     */
    private fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * Each launcher is registered while the activity is being constructed, which
     * registerForActivityResult requires to happen before the activity is started.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { viewModel.handlePermissionResults(this) }

    val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.handleActivityResult(this) }

    /**
     * The notification result goes to MainActivityResultCallback type 2.
     */
    val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            MainActivityResultCallback(this, 2).onActivityResult(it)
        }

    internal val manageStorageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.handleManageStorageResult(this) }

    /** The document scanner's result opens its PDF (MainActivityResultCallback type 3). */
    val scanLauncher: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { MainActivityResultCallback(this, 3).onActivityResult(it) }

    /**
     * The same launcher objects exposed again under other names as Java fields for the Compose
     * content.
     */
    @JvmField
    val primaryState = intentLauncher

    @JvmField
    val secondaryState = permissionLauncher

    @JvmField
    val tertiaryState = scanLauncher


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status and navigation bars; a swipe shows them only for a moment.
        val controller =
            WindowInsetsControllerCompat(window, findViewById(android.R.id.content)!!)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        LanguageActivity.isVisible = true
        isAppRunning = true

        setContent {
            MainActivityContent(

                context = this,
                eventFlow = eventFlow,
                viewModel = viewModel,
                dialogState = dialogState,
                onShowRationale = { viewModel.showRationaleDialog(it) },
                onShowSettings = { viewModel.showSettingsDialog(it) },
                onSetPendingAction = { viewModel.setPendingAction(it) },
                onLoadComplete = {

                },
                onNavigateLanguage = {},
                onNavigateMain = {

                },
            )
        }

        lifecycleScope.launch {
            viewModel.initialize(this@MainActivity)
        }

        handleIntent(intent)

        // The notification prompt runs only while the stored count is 0 or less. Its first run
        // writes count + 1 (0 becomes 1), so a later onCreate skips it.
        if (AppPrefs.getTimerStore()
                .getInt("home_request_notice_count") <= 0
        ) {
            // putInt takes the value first and the key second.
            AppPrefs.getTimerStore()
                .putInt(
                    (AppPrefs.getTimerStore()
                        .getInt("home_request_notice_count") + 1),
                    "home_request_notice_count"
                )
            // If the check throws, notifications are treated as disabled.
            val granted = runCatching {
                NotificationManagerCompat.from(this).areNotificationsEnabled()
            }.getOrElse { false }
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions never
            // see the prompt.
            if (!granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                EventBus.track { AnalyticsAction.StartSystemNotificationPermissionForRequest }
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }


    override fun onPause() {
        super.onPause()
        resumeJob?.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        // Cancelling the previous job first keeps at most one handleResume coroutine from onResume
        // running. The empty exception handler drops any exception it throws.
        resumeJob?.cancel(null)

        resumeJob = lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            viewModel.handleResume(this@MainActivity)
        }

        // Both ad slots are requested again on every resume.
        AdLoader.load(CommonIFunc)
        AdLoader.load(CommonHighInFunc)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }


    // Starts the main load unless one is still running.
    fun launchUpdates() {
        val scope = lifecycleScope
        val onStartLoad: () -> Unit = { viewModel.startLoad(this) }
        val onFinish: () -> Unit = { viewModel.requestStoragePermission(this) }
        val job = loadJob.value
        // The load starts when no job exists or the last one has finished or been cancelled, and
        // the view model allows it. A second call during an active load does nothing.
        if (job?.isActive != true && viewModel.canLoad) {
            loadJob.value = scope.launch {
                viewModel.loadMainAction(this@MainActivity, onFinish, onStartLoad)
            }
        }
    }


    companion object {


        /**
         * Companion fields are static, so they are shared by every MainActivity instance and
         * outlive an activity recreated in the same process.
         */
        var currentTag: String? = null
        var currentLabel: String? = null
        var isAppRunning = false

        // The pending scan: MainActivityResultCallback marks its source and clears both on a result.
        var pendingSource: String? = null
        var pendingAction: (() -> Unit)? = null

        /**
         * Static entry point for callers that hold only the activity reference.
         */
        fun launchUpdates(activity: MainActivity) = activity.launchUpdates()

        /** Loads the home native ad again (a page change, the back interstitial closed). */
        fun continueStartup(activity: MainActivity) {
            // This coroutine is separate from resumeJob, so onPause and onResume do not cancel it.
            activity.lifecycleScope.launch { activity.viewModel.handleResume(activity) }
        }

    }

}
