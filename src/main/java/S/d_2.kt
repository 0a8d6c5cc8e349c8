/*
 * Runs DisposableEffect, LaunchedEffect and collectAsState inside invokeComposable on a composer
 * that the caller passes in. e takes the composer first, while c and f take it last, so callers
 * must match each form. As usual in Compose, a changed key disposes the effect, or cancels the
 * block and launches it again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package S

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import app.compose.invokeComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Bridge: the merged Compose runtime facade of the decompiled files, one static per call form
 * (composables in their compiled form, with an explicit composer).
 */
object d_2 {
    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun c(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer) =
        invokeComposable(composer, 0) { DisposableEffect(key, effect) }

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun e(composer: Composer, key: Any?, block: suspend CoroutineScope.() -> Unit) =
        invokeComposable(composer, 0) { LaunchedEffect(key, block) }

    /** LaunchedEffect(key1, key2, block) */
    @JvmStatic
    fun f(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer) =
        invokeComposable(composer, 0) { LaunchedEffect(key1, key2, block) }

    /** StateFlow.collectAsState() */
    @JvmStatic
    fun <T> v(flow: StateFlow<T>, composer: Composer): State<T> {
        var state: State<T>? = null
        // The State is captured from inside the block, and the !! that follows throws if the block
        // has not run by the time invokeComposable returns.
        invokeComposable(composer, 0) { state = flow.collectAsState() }
        return state!!
    }
}
