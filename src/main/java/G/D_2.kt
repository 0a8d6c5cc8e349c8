package G

import androidx.compose.foundation.lazy.LazyListState

/** Bridge: LazyListState under its obfuscated name; the static g is scrollToItem. */
typealias D_2 = LazyListState

suspend fun LazyListState.Companion.g(state: LazyListState, index: Int) = state.scrollToItem(index)
