package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs a composable with an explicit composer. The decompiled files call composables in their
 * compiled form (arguments, then composer and changed flags) from plain functions; their bridges
 * go through here, since a composable lambda compiles to a (Composer, Int) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
