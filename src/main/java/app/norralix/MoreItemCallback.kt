/*
 * Feeds one callback argument into a shared state by kind: kind 0 stores item data, 2 stores an ad
 * request record, 3 stores a layout's measured size, and any other kind sets the state to true
 * once it receives an Offset. Kind 1 writes nothing; it reads the state as a list and logs how
 * many entries it holds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import pdf.tasks.UseCaseScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import app.ads2.AdRequestRecord
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import utils.AppUtils

/**
 * p1 must have the type that the kind expects: MoreItemData, UseCaseScope, AdRequestRecord,
 * LayoutCoordinates or Offset. Any other type throws ClassCastException.
 */
class MoreItemCallback(
    val stateDelegate: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val moreItemData = p1 as MoreItemData
                stateDelegate.value = moreItemData
            }

            1 -> {
                val scope = p1 as UseCaseScope
                // Kind 1 expects the state to hold a List, and a null or non-list value makes the
                // casts below throw. Buckets: empty gives 1, 1 to 5 gives 2, 6 to 10 gives 3, 11
                // to 15 gives 4, above that 5, so 12 entries log 4.
                val itemsState: State<Any?> = stateDelegate
                // 按列表条目数量分档上报
                AppUtils.logEvent(scope, "readmanage_pdz", mapOf(
                    if ((itemsState.value as List<*>).isEmpty()) {
                        Pair("readmanage", "1")
                    } else if ((itemsState.value as List<*>).size <= 5) {
                        Pair("readmanage", "2")
                    } else if ((itemsState.value as List<*>).size <= 10) {
                        Pair("readmanage", "3")
                    } else if ((itemsState.value as List<*>).size <= 15) {
                        Pair("readmanage", "4")
                    } else {
                        Pair("readmanage", "5")
                    }
                ), 4)
            }

            2 -> {
                val record = p1 as AdRequestRecord
                stateDelegate.value = record
            }

            3 -> {
                val coordinates = p1 as LayoutCoordinates
                val size = coordinates.size
                // Stores the IntSize of the laid-out node, not the coordinates object itself.
                stateDelegate.value = size
            }

            else -> {
                p1 as Offset
                stateDelegate.value = true
            }
        }
    }
}
