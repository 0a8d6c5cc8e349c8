/*
 * Logs one duration event through EventTracker when invoked with a UseCaseScope, picking the name
 * by kind: 0 readmanage_loadinga, 1 readmanage_hdsc, 2 readmanage_shichang, and any other value
 * readmanage_kswc. Every branch sends the duration under the readmanage key with 4.
 */
package app.loading

import app.analytics.EventTracker
import pdf.tasks.UseCaseScope

class ReadManageTracker(
    val duration: Long,
    val kind: Int,
) : (UseCaseScope) -> Unit {
    override fun invoke(useCase: UseCaseScope) {
        // Kind 3, as runAdLoad posts it, falls to the last branch, as does any value outside 0 to
        // 2.
        when (kind) {
            0 -> {
                EventTracker.track(
                    useCase,
                    "readmanage_loadinga",
                    mapOf(kotlin.Pair("readmanage", duration)),
                    4,
                )
            }

            1 -> {
                EventTracker.track(
                    useCase,
                    "readmanage_hdsc",
                    mapOf(kotlin.Pair("readmanage", duration)),
                    4,
                )
            }

            2 -> {
                EventTracker.track(
                    useCase,
                    "readmanage_shichang",
                    mapOf(kotlin.Pair("readmanage", duration)),
                    4,
                )
            }

            else -> {
                EventTracker.track(
                    useCase,
                    "readmanage_kswc",
                    mapOf(kotlin.Pair("readmanage", duration)),
                    4,
                )
            }
        }
    }
}
