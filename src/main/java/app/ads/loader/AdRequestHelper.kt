/*
 * Picks a fresh cached ad result for an entry and shows it, either in a native slot or as a
 * full-screen app-open or interstitial ad. Cached AdRequestRecords sit in each FunctionEntry's
 * channel: getValidCache clears them once they are older than their CacheTimeout,
 * findAvailableResult checks the previous entry, the entry itself and the next entry, and
 * loadOrWait starts a background load unless one is running or a fresh record exists. Both show
 * paths need a RESUMED lifecycle, post an initial event with a readtype code and stop when
 * checkFrequencyLimit throws. With a record, they take it out of the channel, attach callbacks,
 * post a stage-1 event and reload when autoLoadId is set.
 */
package app.ads.loader

import app.ads2.AdRequestRecord
import app.ads2.CacheTimeout
import app.adhandler.AdHandlerModelNative
import app.adhandler.AdHandlerModelOpenOrInter
import app.adhandler.AdValueListener as PaidEventHelper
import app.adhandler.AdCallbackAdapter as TbaValueHelper
import app.ads.ReadmanageClickUseCase
import app.ads.FileClassifierAction as BuildConstraints
import app.ads.ItemListLambda as ClickUser
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.ads.OwnerEffectLambda as Filer
import app.ads.FunctionEntry
import app.ads.LogLambda as NameMatcher
import app.ads.AdActionLambda as NativeAdViewModelCompose
import app.ads.ReadmanageEventUseCase
import app.ads.adFuncLoadDirectly
import app.ads.setJob
import app.flow.FlowSource
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.config.RemoteConfigLoader
import events.EventBus
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.settings.AppPrefs

/**
 * Holds no state of its own; everything it reads or changes lives in the FunctionEntry channels,
 * the AppPrefs counters and the handler models passed in.
 */
object AdRequestHelper {

    /**
     * Returns the entry's cached record only while it is younger than its cache duration. An
     * expired record is cleared from the entry as a side effect, so later calls on the same entry
     * also see null.
     */
    fun getValidCache(entry: FunctionEntry): AdRequestRecord? {
        val adFuncRequest = entry.getChannel() ?: return null
        // 缓存时长取第一个 CacheTimeout（分钟），没有则为 0
        val cacheDurationMill =
            (adFuncRequest.adFuncRequest.otherContents.filterIsInstance<CacheTimeout>().firstOrNull()?.minutes
                ?: 0) * 60000L
        // With a CacheTimeout of 30 minutes the limit is 1,800,000 ms, so a record created 31
        // minutes ago is cleared. With no CacheTimeout the limit is 0, so any record created in an
        // earlier millisecond is dropped.
        if (System.currentTimeMillis() - adFuncRequest.createdAtMillis > cacheDurationMill) {
            entry.setChannel(null)
        }
        return entry.getChannel()
    }

    /**
     * Signals a reached daily limit by throwing instead of returning a flag, and every caller here
     * wraps it in runCatching and treats a failure as "do not show". Shows are checked before
     * clicks, and reaching the configured maximum (>=) already counts as over the limit.
     */
    fun checkFrequencyLimit() {
        if (AppPrefs.dailyFuncCountS >= RemoteConfigLoader.getAdConfig().maxShowCount) {
            throw IllegalStateException("最高展示次数，不处理")
        }
        if (AppPrefs.dailyFuncCountC >= RemoteConfigLoader.getAdConfig().maxClickCount) {
            throw IllegalStateException("最高点击次数，不处理")
        }
    }

    /**
     * Looks in a fixed order (previous, own, next) and returns the first fresh record that holds a
     * resultModel; a fresh record without one is skipped. Each lookup goes through getValidCache,
     * so expired records are cleared on every entry it reaches.
     */
    fun findAvailableResult(entry: FunctionEntry): AdRequestRecord? {
        val adFuncRequestPre: AdRequestRecord? = entry.getPrevious()?.let {
            getValidCache(it)
        }
        if (adFuncRequestPre?.resultModel != null) {
            return adFuncRequestPre
        }

        val channel = getValidCache(entry)
        if (channel?.resultModel != null) {
            return channel
        }

        val adFuncRequestNext: AdRequestRecord? = entry.getNext()?.let {
            getValidCache(it)
        }
        if (adFuncRequestNext?.resultModel != null) {
            return adFuncRequestNext
        }
        return null
    }

    @JvmStatic
    fun loadOrWait(entry: FunctionEntry): FlowSource? {
        // 前一个任务仍在进行时直接返回它
        val outFlow = entry.getOutFlow()
        if (outFlow != null && outFlow.isActive) {
            return entry.getOutFlow()
        }
        // 仍有有效缓存时不再加载
        if (getValidCache(entry) != null) {
            return null
        }
        // The load runs on Dispatchers.IO in a new scope with a SupervisorJob and an empty
        // exception handler, so a failing load is dropped without crashing and is not tied to any
        // caller's lifecycle. The launched Job is handed to the entry through setJob before the
        // out flow is read back.
        entry.setJob(
            CoroutineScope(CoroutineExceptionHandler { _, _ -> } + Dispatchers.IO + SupervisorJob())
                .launch {
                    entry.adFuncLoadDirectly()?.join()
                }
        )
        return entry.getOutFlow()
    }

    /** The native show under the name its callers use. */
    @JvmStatic
    suspend fun executeAdLoad(entry: FunctionEntry, adHandlerModel: AdHandlerModelNative) =
        handlePreload(entry, adHandlerModel)

    /**
     * Fills a native slot. It does nothing unless the handler's lifecycle is RESUMED, and it waits
     * for a direct load to finish before it looks at any cache.
     */
    suspend fun handlePreload(entry: FunctionEntry, adHandlerModel: AdHandlerModelNative) {
        adHandlerModel.adFunc = entry
        if (adHandlerModel.lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }
        // 加载并等待完成
        entry.adFuncLoadDirectly()?.join()

        // 尝试使用自己缓存
        var readtype: String
        // readtype ends as "1" when a record exists and the limits pass, and "4" when a record
        // exists but a limit throws, because the assignment after the check is skipped. It is "3"
        // when no record is found.
        if (findAvailableResult(entry) != null) {
            readtype = "4"
            runCatching {
                // 最高点击/展示检测
                checkFrequencyLimit()
                readtype = "1"
            }
        } else {
            readtype = "3"
        }
        // Stage 4 is posted before the show is attempted, so it goes out even when the show is
        // then abandoned.
        EventBus.post(
            ReadmanageClickUseCase(
                adHandlerModel,
                readtype,
                4
            )
        )
        runCatching {
            // 最高点击/展示检测
            checkFrequencyLimit()
        }.onFailure {
            adHandlerModel.setNativeObj()
            return
        }

        // 尝试使用自己缓存
        val adFuncRequest = getValidCache(entry)
        val ad = adFuncRequest?.resultModel

        if (adFuncRequest == null || ad == null) {
            // When hasLoadEmpty holds, a new load is started without joining its job, and then the
            // slot is emptied.
            if (entry.getInfo().hasLoadEmpty()) {
                entry.adFuncLoadDirectly()
            }
            adHandlerModel.setNativeObj()
            return
        }
        // The record is taken out of the channel so it is shown once; the local references keep it
        // for this show.
        entry.setChannel(null)

        ad.onLoadCallback =
            NameMatcher(
                entry,
                0
            )
        ad.onShowCallback =
            ReadmanageClickUseCase(
                adHandlerModel,
                readtype,
                0
            )
        ad.onClickCallback =
            BuildConstraints(
                0,
                entry,
                ad,
                adHandlerModel,
                readtype
            )
        ad.onDismissCallback =
            NativeAdViewModelCompose(
                0,
                adHandlerModel
            )
        EventBus.post(
            ReadmanageClickUseCase(
                adHandlerModel,
                readtype,
                1
            )
        )
        adHandlerModel.result = adFuncRequest
        adHandlerModel.onResult(adFuncRequest)
        // A non-empty autoLoadId starts a background reload right after the result is handed over,
        // so the channel can refill for the next request.
        val autoLoadId = entry.getInfo().autoLoadId
        if (!autoLoadId.isNullOrEmpty()) {
            entry.adFuncLoadDirectly()
        }
        return
    }

    /**
     * Shows an app-open or interstitial ad. Every early return calls onClose with null. An
     * activity that is not a ComponentActivity skips the RESUMED check.
     */
    fun handleAdRequest(entry: FunctionEntry, adHandlerModel: AdHandlerModelOpenOrInter) {
        adHandlerModel.adFunc = entry
        val activity = adHandlerModel.activity
        val callback = adHandlerModel.onClose
        if (activity is ComponentActivity) {
            if (activity.lifecycle.currentState != Lifecycle.State.RESUMED) {
                callback(null)
                return
            }
        }
        // 尝试使用自己缓存
        val adFuncRequest = findAvailableResult(entry)
        var readtype: String
        // Within the limits, readtype depends on which entry supplied the record: "2" for a
        // CommonIFunc, "5" for a CommonHighInFunc and "1" otherwise. Over a limit it stays "4",
        // and "3" means no record.
        if (adFuncRequest != null) {
            readtype = "4"
            runCatching {
                // 最高点击/展示检测
                checkFrequencyLimit()
                when (adFuncRequest.adFunc) {
                    is CommonIFunc -> {
                        readtype = "2"
                    }

                    is CommonHighInFunc -> {
                        readtype = "5"
                    }

                    else -> readtype = "1"
                }
            }
        } else {
            readtype = "3"
        }
        EventBus.post(
            ReadmanageEventUseCase(
                adHandlerModel,
                readtype,
                0
            )
        )

        runCatching {
            // 最高点击/展示检测
            checkFrequencyLimit()
        }.onFailure {
            callback(null)
            return
        }

        val ad = adFuncRequest?.resultModel

        // With nothing to show, a load starts when hasLoadEmpty holds, and each neighbour is
        // warmed through loadOrWait when its type's config exists and is enabled. Then the caller
        // is closed with null.
        if (adFuncRequest == null || ad == null) {
            if (entry.getInfo().hasLoadEmpty()) {
                entry.adFuncLoadDirectly()
            }
            // 上一个/下一个已启用时预加载
            if (entry.getPrevious() != null && entry.getPrevious() != null) {
                val highInConfig = CommonHighInFunc.config
                if (highInConfig != null && highInConfig.enable) {
                    entry.getPrevious()?.let {
                        // The previous entry must be a CommonHighInFunc here, or the cast throws.
                        loadOrWait(it as CommonHighInFunc)
                    }
                }
            }

            if (entry.getNext() != null && entry.getNext() != null) {
                val iConfig = CommonIFunc.config
                if (iConfig != null && iConfig.enable) {
                    entry.getNext()?.let {
                        // Likewise, the next entry must be a CommonIFunc.
                        loadOrWait(it as CommonIFunc)
                    }
                }
            }

            callback(null)
            return
        }
        // The handler is pointed at the entry that owned the record, and that entry's channel is
        // cleared so the record is used once.
        val adFunc = adFuncRequest.adFunc
        adHandlerModel.adFunc = adFunc
        adFunc.setChannel(null)
        // "5" becomes "3" only after the stage-0 event went out. A record from a CommonHighInFunc
        // entry therefore reports "5" at start, and "3" to the show and click callbacks and the
        // stage-1 event.
        if (readtype == "5") {
            readtype = "3"
        }
        ad.onLoadCallback =
            NativeAdViewModelCompose(
                1,
                adFuncRequest
            )
        ad.onShowCallback =
            Filer(
                adHandlerModel,
                adFuncRequest,
                readtype,
                0
            )
        ad.onClickCallback =
            ClickUser(
                adFuncRequest,
                entry,
                ad,
                adHandlerModel,
                readtype
            )
        ad.onDismissCallback =
            NativeAdViewModelCompose(
                2,
                adHandlerModel
            )
        EventBus.post(
            ReadmanageEventUseCase(
                adHandlerModel,
                readtype,
                1
            )
        )
        adHandlerModel.result = adFuncRequest
        // result and ad_Type are read back from the handler just set, so the paid-event listener
        // gets the record and its owning adFunc.
        val result = adHandlerModel.result
        val ad_Type = adHandlerModel.adFunc
        val adHandle = ad.data
        // ad.data is matched against the two full-screen Google Mobile Ads types, and the last
        // argument (0 for AppOpenAd, 1 for InterstitialAd) goes to both listeners. Any other type
        // is not shown, and this method does not call onClose for it.
        if (adHandle is AppOpenAd) {
            adHandle.setOnPaidEventListener(
                PaidEventHelper(adHandle, ad_Type, result, 0)
            )
            adHandle.setFullScreenContentCallback(
                TbaValueHelper(ad, adHandle, 0)
            )
            adHandle.show(activity)
        } else if (adHandle is InterstitialAd) {
            adHandle.setOnPaidEventListener(
                PaidEventHelper(adHandle, ad_Type, result, 1)
            )
            adHandle.setFullScreenContentCallback(
                TbaValueHelper(ad, adHandle, 1)
            )
            adHandle.show(activity)
        }
        // The reload uses the owning adFunc's autoLoadId, which can belong to the previous or next
        // entry rather than the one passed in.
        val autoLoadId = adFunc.getInfo().autoLoadId
        if (!autoLoadId.isNullOrEmpty()) {
            adFunc.adFuncLoadDirectly()
        }
    }

}
