@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package G

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.Composable

/** Bridge: LazyListInterval(key, type, item) under its obfuscated name; [item] is a composable lambda. */
fun f_2(key: Function1<*, *>?, type: Function1<*, *>, item: Any): LazyListInterval = LazyListInterval(
    key as ((Int) -> Any)?,
    type as (Int) -> Any?,
    item as @Composable LazyItemScope.(Int) -> Unit,
)
