/*
 * Singleton facade that forwards to AdRequestHelper. load and preload both call loadOrWait, show
 * calls handleAdRequest, and the no-argument preload warms five fixed slots.
 */
package app.ads.loader

import app.adhandler.AdHandlerModelOpenOrInter
import app.ads.ClickLanInFunc
import app.ads.CommonHighInFunc
import app.ads.CommonIFunc
import app.ads.FunctionEntry
import app.ads.HomeNFunc
import app.ads.LoadingFunc

/**
 * The ad engine as the screens call it (also core.AdManager, common.HomeAdsFunc,
 * loader.AdLoader): preload a slot, show a full-screen ad; the work is AdRequestHelper's.
 */
object AdManager {
    /**
     * Returns the object itself, for Java callers that expect a singleton getter.
     */
    @JvmStatic
    fun getInstance() = this

    fun preload(func: FunctionEntry) = AdRequestHelper.loadOrWait(func)

    fun load(func: FunctionEntry) = preload(func)

    fun show(func: FunctionEntry, request: AdHandlerModelOpenOrInter) =
        AdRequestHelper.handleAdRequest(func, request)

    /** Preloads the slots that any screen may show. */
    fun preload() {
        // LanguageNFunc and BackInFunc are not in this list, so this call does not preload them.
        listOf(LoadingFunc, ClickLanInFunc, HomeNFunc, CommonIFunc, CommonHighInFunc).forEach { preload(it) }
    }
}
