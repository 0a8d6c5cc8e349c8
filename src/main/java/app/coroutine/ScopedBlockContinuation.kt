/*
 * Runs a stored two-argument suspending function once against a fixed receiver, as a coroutine
 * body that takes a CoroutineScope. invoke builds a fresh instance through create and drives
 * invokeSuspend, which returns either the block's result or the suspension marker. label carries
 * progress between the first call and a later resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine body that runs [block] once with [receiver] and returns its result. */
internal class ScopedBlockContinuation(
    completion: kotlin.coroutines.Continuation<Any?>?,
    private val receiver: Any?,
    private val block: Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?>
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, kotlin.coroutines.Continuation<kotlin.Unit>, Any?> {
    // State-machine label: 0 = not started, 1 = resumed after block suspended
    var label: Int = 0

    override fun create(
        value: Any?,
        completion: kotlin.coroutines.Continuation<*>
    ): kotlin.coroutines.Continuation<kotlin.Unit> {
        // Each invocation gets its own instance, so label restarts at 0; the scope value is
        // ignored and only receiver and block carry over.
        return ScopedBlockContinuation(
            completion as kotlin.coroutines.Continuation<Any?>,
            this.receiver,
            this.block
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val didSuspend = CoroutineSingletons.COROUTINE_SUSPENDED
        val outcome: Any?
        when (this.label) {
            0 -> {
                result.getOrThrow()
                this.label = 1
                // Label is set before calling block so that, if it suspends, the resume enters
                // branch 1 instead of rerunning block.
                outcome = this.block.invoke(this.receiver, this)
                if (outcome === didSuspend) {
                    return didSuspend
                }
            }
            1 -> {
                result.getOrThrow()
                // On resume the value block finally produced arrives in result, and any failure
                // was already rethrown by getOrThrow.
                outcome = result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return outcome
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: kotlin.coroutines.Continuation<kotlin.Unit>
    ): Any? {
        return (create(p1, p2) as ScopedBlockContinuation).invokeSuspend(Result.success(kotlin.Unit))
    }
}
