/*
 * Pairs a loaded result with the unit it came from and the time it was created.
 */
package app.ads2

import app.ads.FunctionEntry

/** One loaded ad of a placement, kept as its cache until [CacheTimeout] runs out or it is shown. */
class AdRequestRecord(
    val adFunc: FunctionEntry,
    val adFuncRequest: AdContents,
    val resultModel: AdResultModel?,
    val createdAtMillis: Long = System.currentTimeMillis()
) {
    /**
     * It is null whenever there is no result model.
     */
    val ad: Any? get() = resultModel?.data
}
