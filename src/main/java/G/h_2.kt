@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package G

import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope

/**
 * Bridge: the lazy list content (LazyListIntervalContent) under its obfuscated name, typed as the
 * LazyListScope that LazyRow/LazyColumn hand to their content; [b] is its interval list.
 */
typealias h_2 = LazyListScope

val LazyListScope.b: Intervals get() = Intervals(this as LazyListIntervalContent)

/** The interval list of a lazy list content; c(size, interval) is addInterval. */
class Intervals internal constructor(private val content: LazyListIntervalContent) {
    fun c(size: Int, interval: LazyListInterval) = content.intervals.addInterval(size, interval)
}
