/*
 * Serves two unrelated callbacks, picked by the constructor used: an ad-click handler and a
 * builder that fills a LazyListScope with file items. Each constructor stores its values in the
 * shared ref slots and in text. invoke casts them back to the types that same constructor took, so
 * the slots only match the branch of the same kind.
 */
package app.ads

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.adhandler.AdHandlerModelOpenOrInter
import app.ads2.AdClickCallback
import app.ads2.AdRequestRecord
import app.main.ClickAdInfo
import app.norralix.FileItemContent
import app.norralix.ListItemLambda
import app.norralix.NoOpLambda
import app.norralix.ScreenLambda
import app.settings.AppPrefs
import app.task.TaskRunner
import java.text.SimpleDateFormat
import ppsa.vee.reamadgea.basic.BasicMain

/**
 * Kind 0 handles an ad click, kind 1 fills a lazy list with file items.
 */
class ItemListLambda : (Any?) -> Unit {
    /**
     * Set only by the constructors; what each ref slot and text hold depends on kind.
     */
    val kind: Int
    val ref1: Any?
    val ref2: Any?
    val ref3: Any?
    val ref4: Any?
    val text: String

    constructor(
        record: AdRequestRecord, adFunc: AdFunc, callback: AdClickCallback,
        adHandlerModel: AdHandlerModelOpenOrInter, readmanagexin1ValueNew: String
    ) {
        kind = 0
        ref1 = record
        ref2 = adFunc
        ref3 = callback
        ref4 = adHandlerModel
        text = readmanagexin1ValueNew
    }

    constructor(
        items: List<Any?>, itemType: String,
        dateFormat: SimpleDateFormat, onMoreClick: (Any?) -> Unit, onItemClick: (Any?) -> Unit
    ) {
        kind = 1
        ref1 = items
        text = itemType
        ref2 = dateFormat
        ref3 = onMoreClick
        ref4 = onItemClick
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val record = ref1 as AdRequestRecord
                val adFunc = ref2 as AdFunc
                val callback = ref3 as AdClickCallback
                val adHandlerModel = ref4 as AdHandlerModelOpenOrInter
                val readmanagexin1ValueNew = text
                // Increments the stored daily click counter and stamps the time. It then records
                // the clicked function with the current time in BasicMain and starts the handler
                // task. The click callback runs last.
                val count = AppPrefs.dailyFuncCountC + 1
                AppPrefs.getFuncStore().putLong(System.currentTimeMillis(), "t-func-c-time")
                AppPrefs.getFuncStore().putInt(count, "t-func-c")
                BasicMain.clickAdInfo = ClickAdInfo(adFunc, System.currentTimeMillis())
                TaskRunner.run(AdHandlerLambda(adHandlerModel, readmanagexin1ValueNew, 2))
                callback.onClick()
            }

            else -> {
                val scope = arg as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val items = ref1 as List<Any?>
                val itemType = text
                val dateFormat = ref2 as SimpleDateFormat
                @Suppress("UNCHECKED_CAST")
                val onMoreClick = ref3 as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val onItemClick = ref4 as (Any?) -> Unit
                // ScreenLambda(11) is passed with the items list to ListItemLambda to build the
                // key function, while content types use a no-op lambda with the same list.
                val keySelector = ScreenLambda(11)

                val content = composableLambdaInstance(
                    -632812321,
                    true,
                    FileItemContent(items, itemType, dateFormat, onMoreClick, onItemClick)
                )
                // Adapts the composable lambda to the items signature by forwarding the index, the
                // current composer and a final argument of 0.
                val itemContent: @Composable LazyItemScope.(Int) -> Unit = { index -> content.invoke(this, index, currentComposer, 0) }

                // Adds one list entry per element of items, so an empty list adds nothing to the
                // scope.
                scope.items(
                    count = items.size,
                    key = ListItemLambda(keySelector, items, 0) as (Int) -> Any,
                    contentType = ListItemLambda(NoOpLambda.INSTANCE, items, 1),
                    itemContent = itemContent
                )
            }
        }
    }
}
