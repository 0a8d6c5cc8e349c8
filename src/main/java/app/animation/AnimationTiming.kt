/*
 * Reads the motion duration scale of a coroutine context, and exposes a scope's context through a
 * plain function.
 */
package app.animation

import androidx.compose.animation.core.durationScale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Compose's animation timing: the motion duration scale of a coroutine context (1 by default). */
object AnimationTiming {
    fun durationScale(context: CoroutineContext): Float = context.durationScale
}

/** The scope's context, as a call. */
fun CoroutineScope.context(): CoroutineContext = coroutineContext
