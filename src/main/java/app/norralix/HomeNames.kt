/*
 * Gathers type aliases and small adapters that home code calls by these names: event builders, a
 * row-key lambda, factories that turn pager and lifecycle jobs into suspend blocks, and the last
 * step of the delete flow. The factories ignore their Continuation argument and return a block
 * that captures the state or owner, so nothing runs until a launcher starts it. The delete step
 * shows an interstitial when an Activity is found and otherwise closes its dialog at once.
 */
package app.norralix

import android.content.Context
import androidx.compose.runtime.MutableState
import adflow.AdShowRequest
import ads.LoadingDialogAdFunc
import app.main.ContextUtils
import common.HomeAdsFunc
import scenes.AdScene
import app.scan.ScanFileData
import kotlinx.coroutines.CoroutineScope
import pdf.tasks.UseCaseScope
import kotlin.coroutines.Continuation
import androidx.compose.foundation.pager.PagerState

// The names the home's files call for pieces that stand here under other names, and the small
// pieces they miss.

/** The file of a row's menu (DeleteScanFileJob, ClickForwardFunction) is the menu's data. */
typealias ScanItemHolder = MoreItemData

/** What a tab's list and row callbacks carry: its files (ScanFileData), a row menu's MoreItemData. */
typealias FileItem = Any

typealias NativeAdState = ads.NativeAdState

typealias RefreshNativeAdAction = () -> Unit

/** Shows (true) or hides (false) the scan dialog. */
typealias ScanPdfDialogShowCallback = (Boolean) -> Unit
/**
 * Both names are the same function type, so one lambda serves either.
 */
typealias ScanPdfDialogCallback = ScanPdfDialogShowCallback

typealias PermissionAllowedAction = () -> Unit

/** A row tap: ValueSetterAction kind 0 hands the row's file to the open callback. */
typealias ItemClickAction = ValueSetterAction

/** The snapshotFlow body reading the pager's page. */
typealias PagerStateReader = ReturnHandleAction

typealias PageChangedCollector = IntLambdaCoroutine

/** A tab page shown: readmanage_pzs with the page. */
@Suppress("FunctionName")
fun PageShownEvent(page: Int) = ReadmanageTracker(page)

/** The first PDF list: readmanage_pdz with a bucket of its size. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun LoadingPopupEvent(listState: MutableState<*>, kind: Int) = MoreItemCallback(listState as MutableState<Any?>, kind)

/**
 * Home analytics by code (tab taps, the home shown, the language applied): the tree names no
 * event for these codes, so they post nothing.
 */
class Event(val code: Int) : (UseCaseScope) -> Unit {
    override fun invoke(scope: UseCaseScope) {}
}

/**
 * Both names are Event itself, so every code behaves the same.
 */
typealias HomeAction = Event
typealias SelectPageEvent = Event

/** Key of a file row: its path (kind 11). */
class ScreenLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * The cast throws for anything but a ScanFileData. Two rows with one path get the same key,
     * which lazy-list keys do not allow.
     */
    override fun invoke(item: Any?): Any? = (item as ScanFileData).filePath
}

/** The tab taps' coroutines, in the form PagerScrollAction launches them. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowFirstPageCoroutine(state: PagerState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { showFirstPageCoroutine(state) }

/**
 * Like the first, each factory captures its PagerState in the returned block and does no work
 * until that block is launched.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowSecondPageCoroutine(state: PagerState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { showSecondPageCoroutine(state) }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ShowThirdPageCoroutine(state: PagerState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { showThirdPageCoroutine(state) }

/**
 * The inner one-argument call cannot bind to this two-parameter function, so it is not a call to
 * itself.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedRefreshCoroutine(state: PagerState, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DelayedRefreshCoroutine(state).invoke() }

/** The "home shown" jobs, in the form ShowJobLifecycleObserver launches them. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedPromptJob(owner: androidx.lifecycle.LifecycleOwner, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DelayedPromptJob(owner).run() }

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DelayedAdPromptJob(owner: androidx.lifecycle.LifecycleOwner, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DelayedAdPromptJob(owner).run() }

/** Deletes the menu's file (StorageActionRunner kind 2). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DeleteMoreItemTask(item: MoreItemData, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = { DeleteScanFileJob(item).run() }

/**
 * The end of the delete's loading-ad dialog (StorageActionRunner kind 2): the LoadingDialogAdFunc
 * interstitial, then the confirm dialog held in [dialogState] closes.
 */
class AdLoadingDialogState(private val context: Context, private val dialogState: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        // Clearing the held value closes the confirm dialog; the same lambda serves as the ad's
        // callback and as the fallback.
        val close: (Any?) -> Unit = { dialogState.value = null }
        val activity = ContextUtils.findActivity(context)
        // Without an Activity no ad is attempted and the dialog closes at once. Otherwise close
        // travels in the AdShowRequest, and the dialog stays open until the ad flow calls it.
        if (activity == null) close(null) else HomeAdsFunc.show(LoadingDialogAdFunc.INSTANCE, AdShowRequest(activity, AdScene("3", false), close))
    }
}
