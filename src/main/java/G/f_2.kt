/*
 * Builds a LazyListInterval from untyped arguments. key and type are cast to Int functions, and
 * item is wrapped so that each call passes scope, index, composer and changed to its four-argument
 * invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package G

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Bridge: LazyListInterval(key, type, item) under its obfuscated name; [item] is a composable
 * lambda (a ComposableLambda answers to its 4-argument invoke, which a plain cast cannot see).
 */
fun f_2(key: Function1<*, *>?, type: Function1<*, *>, item: Any): LazyListInterval {
    val content: (LazyItemScope, Int, Composer, Int) -> Unit = { scope, index, composer, changed ->
        (item as ComposableLambda).invoke(scope, index, composer, changed)
    }
    // item is cast only when the content runs, so a wrong type fails during composition rather
    // than here; a null key stays null through its nullable cast.
    return LazyListInterval(key as ((Int) -> Any)?, type as (Int) -> Any?, content as @Composable LazyItemScope.(Int) -> Unit)
}
