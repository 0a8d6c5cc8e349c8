/*
 * Runs one of several actions chosen by type, taking its inputs from the untyped target, source
 * and extra fields by cast, so a field of the wrong kind makes the cast throw. Type 0 stores
 * WorkManager progress for a running work spec inside database transactions. Types 1 and 2 update
 * Compose state for an item menu, and type 2 also shares the item's file. Type 3 starts leaving
 * the loading screen, optionally behind a loading ad, and then runs a new instance with type 4.
 * Type 4 has no case of its own, so it falls into the else branch, which preloads ads and opens or
 * closes screens.
 */
package app.work.runner

import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.ads.HomeNFunc
import app.ads.LanguageNFunc
import app.ads.LoadingFunc
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.WorkProgressUpdater
import com.tencent.mmkv.MMKV
import core.AdManager
import core.ContextUtils
import events.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import app.loading.LoadViewModel
import app.main.EdgeToEdgeActivity
import androidx.room.EntityInsertionAdapter
import androidx.work.impl.model.WorkProgress
import app.norralix.ClickForwarder
import app.norralix.MoreItemData
import norralix.NorraLixTask
import placement.AdPlacement
import ppsa.vee.reamadgea.basic.BasicMain
import ppsa.vee.reamadgea.ui.home.MainActivity
import ppsa.vee.reamadgea.ui.language.LanguageActivity
import ppsa.vee.reamadgea.ui.load.LoadActivity
import app.settings.AppPrefs
import androidx.compose.runtime.MutableState
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo

class LoadStepAction(
    val target: Any?,
    val source: Any?,
    val extra: Any?,
    val type: Int,
) : () -> Any? {

    /**
     * Returns null for type 0 and Unit for types 1 to 3. The else branch returns Unit, or null
     * when it opens a screen without a source activity.
     */
    override fun invoke(): Any? = when (type) {
        0 -> {
            val progressUpdater = target as WorkProgressUpdater
            val workSpecId = source as UUID
            val id = workSpecId.toString()
            Logger.get()
            workSpecId.toString()
            val progress = extra as Data
            Objects.toString(progress)
            val workDatabase = progressUpdater.workDatabase
            workDatabase.beginTransaction()
            try {
                val workSpec = workDatabase.workSpecDao().getWorkSpec(id)
                // Throwing here skips setTransactionSuccessful, so the rethrow below leaves the
                // outer transaction unmarked and endTransaction rolls it back.
                if (workSpec == null) {
                    throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                } else if (workSpec.state == WorkInfo.State.RUNNING) {
                    // Store the progress in its own transaction
                    val progressUpdate = WorkProgress(id, progress)
                    val progressDao = workDatabase.workProgressDao()
                    val progressDatabase = progressDao.database as WorkDatabase
                    progressDatabase.assertNotSuspendingTransaction()
                    // The nested transaction is ended in its own finally before the outer one is
                    // marked successful, so begin and end calls stay paired.
                    progressDatabase.beginTransaction()
                    try {
                        (progressDao.insertionAdapter as EntityInsertionAdapter<WorkProgress>).insert(progressUpdate)
                        // Reached only if insert returns; endTransaction() in the finally runs either
                        // way, and an insert failure propagates to the outer catch.
                        progressDatabase.setTransactionSuccessful()
                    } finally {
                        progressDatabase.endTransaction()
                    }
                } else {
                    // Work in any other state, such as ENQUEUED or SUCCEEDED, gets no progress
                    // row, yet the outer transaction still commits.
                    Logger.get()
                }
                workDatabase.setTransactionSuccessful()
            } catch (th: Throwable) {
                Logger.get()
                // Rethrown so the caller sees the failure; the outer finally still calls endTransaction().
                throw th
            } finally {
                workDatabase.endTransaction()
            }
            null
        }

        1 -> {
            val deleteDialogShow = source as MutableState<MoreItemData?>
            val moreItemData = extra as MutableState<MoreItemData?>
            // Target may be null, which clears the state named deleteDialogShow; the other state
            // is cleared in either case.
            deleteDialogShow.value = target as MoreItemData?
            moreItemData.value = null
            Unit
        }

        2 -> {
            val context = target as Context
            val moreItemData = extra as MutableState<MoreItemData?>
            val item = source as MoreItemData
            val fileToShare: File = item.scanFileData.file
            runCatching {
                // The authority is the package name plus a fixed suffix and must match a
                // FileProvider declared for the app, or getUriForFile throws. runCatching discards
                // that error and any failure from startActivity, so nothing is shown in that case.
                val uri: Uri = FileProvider.getUriForFile(context, context.packageName + ".pdfviewerRProvider", fileToShare)
                val intent = Intent()
                intent.setAction("android.intent.action.SEND")
                intent.addFlags(1)
                intent.putExtra("android.intent.extra.STREAM", uri)
                intent.setType("*/*")
                context.startActivity(Intent.createChooser(intent, "Share"))
            }
            // Cleared whether or not sharing succeeded.
            moreItemData.value = null
            Unit
        }

        3 -> {
            val activity = source as Context
            val state = extra as MutableState<Boolean>
            // Read once here, so a later change to the state does not affect this run.
            val ignoreAd = state.value
            // May be null when the context leads to no Activity; the ad is then skipped and next
            // runs directly.
            val activity2 = ContextUtils.findActivity(activity)
            val loadViewModel = target as LoadViewModel
            loadViewModel.stateFlow.updateState(null, false)
            // The arguments put the view model in target, the found activity in source and the
            // original context in extra, which is the order the else branch casts them.
            val next = LoadStepAction(loadViewModel, activity2, activity, 4)
            if (activity2 is LoadActivity) {
                activity2.trackStopTime = false
            }
            EventBus.post(NorraLixTask(21))
            if (!ignoreAd && activity2 != null) {
                // Show the loading ad first, then continue
                val loadingFunc = LoadingFunc
                val adPlacement = AdPlacement(LoadingFunc.config.source, false)
                // next is not run here; it is handed to ClickForwarder inside the ad handler.
                AdManager.show(loadingFunc, AdHandlerModelOpenOrInter(activity2, adPlacement, ClickForwarder(next, 3)))
            } else {
                next.invoke()
            }
            Unit
        }

        else -> {
            val loadViewModel = target as LoadViewModel
            val context = extra as Context
            // With mode 0, only the view model state is updated, and no screen is opened or
            // finished.
            if (BasicMain.defaultConfig.mode == 0) {
                loadViewModel.stateFlow.updateState(null, true)
                Unit
            } else {
                // LanguageNFunc is preloaded only when e("language") yields null, the same
                // condition under which LanguageActivity may be opened below.
                if (AppPrefs.languageStore.value.e("language") == null) {
                    AdManager.preload(LanguageNFunc)
                }
                AdManager.preload(ClickLanInFunc)
                AdManager.preload(CommonHighInFunc)
                AdManager.preload(HomeNFunc)
                AdManager.preload(CommonIFunc)
                val activity = source as Activity?
                val loadActivity = activity as? LoadActivity
                // Collects the EdgeToEdgeActivity entries; bl needs more than one of them and a
                // source that is a LoadActivity.
                val list = BasicMain.activities
                val arrayList = ArrayList<Any?>()
                for (activity3 in list) {
                    if (activity3 is EdgeToEdgeActivity) {
                        arrayList.add(activity3)
                    }
                }
                val bl = arrayList.size > 1 && loadActivity != null
                val data = loadActivity?.fromContent
                val isNullOrEmpty = data == null || data.length == 0
                // Example: two EdgeToEdgeActivity entries, a LoadActivity source with empty
                // fromContent, no intent data and LanguageActivity.isResumed false means the
                // activity only finishes. A non-empty fromContent instead falls through to opening
                // a screen.
                if (bl && isNullOrEmpty && loadActivity?.intent?.data == null && !LanguageActivity.isResumed) {
                    // Another screen is already open: only close this one
                    activity?.finishAfterTransition()
                    Unit
                } else {
                    val mmkv = AppPrefs.languageStore.value
                    if (mmkv.e("language") != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        // Both extras are null when the source is not a LoadActivity.
                        intent.putExtra("fromContent", loadActivity?.fromContent)
                        intent.putExtra("toContent", loadActivity?.flowName)
                        context.startActivity(intent)
                    } else {
                        // A set isResumed flag is used up here: it is reset to false, and
                        // MainActivity opens instead of LanguageActivity.
                        val intent = if (LanguageActivity.isResumed) {
                            LanguageActivity.isResumed = false
                            Intent(context, MainActivity::class.java)
                        } else {
                            Intent(context, LanguageActivity::class.java)
                        }
                        context.startActivity(intent)
                    }
                    // The source activity is finished only after the next screen is started; with
                    // no activity, this branch yields null instead of Unit.
                    if (activity == null) {
                        null
                    } else {
                        activity.finishAfterTransition()
                        Unit
                    }
                }
            }
        }
    }
}
