/*
 * Kotlin-side helpers for ad placements (FunctionEntry). They provide a value for each Java slot
 * singleton, a background scope that launches a placement's config-driven load, and extensions
 * that record the load job, report its start, request a content list, cache a loaded record and
 * name the placement for revenue.
 */
package app.ads

import app.ads2.AdContents
import app.ads2.AdRequestRecord
import app.flow.JobHandle
import events.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** The ad code names a placement AdFunc: it is the [FunctionEntry]. */
typealias AdFunc = FunctionEntry

/** The splash placement: its ads keep their own name in the revenue report (OwnerEffectLambda). */
typealias GetTimeStart = LoadingFunc

/** The open/interstitial ad events (readmanage_bg, _bh, _ddj, _bi). */
typealias AdHandlerLambda = ReadmanageEventUseCase

// The Java slots are singletons; Kotlin callers name them as values: loadOrWait(HomeNFunc).
val LoadingFunc: LoadingFunc = app.ads.LoadingFunc.INSTANCE
val LanguageNFunc: LanguageNFunc = app.ads.LanguageNFunc.INSTANCE
val ClickLanInFunc: ClickLanInFunc = app.ads.ClickLanInFunc.INSTANCE
val HomeNFunc: HomeNFunc = app.ads.HomeNFunc.INSTANCE
val BackInFunc: BackInFunc = app.ads.BackInFunc.INSTANCE
val CommonIFunc: CommonIFunc = app.ads.CommonIFunc.INSTANCE
val CommonHighInFunc: CommonHighInFunc = app.ads.CommonHighInFunc.INSTANCE

/**
 * Loads run on Dispatchers.IO under a SupervisorJob, so a failed load does not cancel the other
 * loads. The empty handler drops the uncaught exceptions of this scope.
 */
private val loadScope =
    CoroutineScope(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO + SupervisorJob())

/**
 * Starts one load of the placement: its ad units from the remote config (FuncConfigLoader), then
 * requested in turn. The job ends when every request has answered; a cap or an empty config
 * ends it at once.
 */
fun FunctionEntry.adFuncLoadDirectly(): Job? =
    loadScope.launch { with(FuncConfigLoader(this@adFuncLoadDirectly)) { load() } }

/**
 * Wraps the job in a JobHandle before passing it to setSink.
 */
fun FunctionEntry.setJob(job: Job) = setSink(JobHandle(job))

/** Reports that the placement's requests begin (readmanage_bf). */
fun FunctionEntry.onLoadStart() = EventBus.post(LogLambda(this, 1))

/**
 * coroutineScope suspends until every coroutine that AdLoadCoroutine starts in this scope has
 * finished, and a failure in any of them is rethrown to the caller.
 */
suspend fun FunctionEntry.loadContents(contents: List<AdContents>) =
    coroutineScope { AdLoadCoroutine(contents, this@loadContents).invoke(this) }

/** A loaded ad becomes the placement's cached record. */
fun FunctionEntry.onLoaded(record: AdRequestRecord) = setChannel(record)

/** The placement name that revenue is reported under. */
fun FunctionEntry.current(): Lazy<String> = lazyOf(getInfo().funcName)
