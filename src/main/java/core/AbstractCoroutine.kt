/*
 * The library base gets initParentJob set to true, so the coroutine is attached to its parent job
 * from construction, and active chooses whether it starts active. getStackTraceElement returns
 * null unless a subclass overrides it.
 */
package core

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

/**
 * kotlinx.coroutines' AbstractCoroutine with its parent job attached, as scoped coroutines build
 * it; a scoped coroutine reports no stack-trace element of its own.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class AbstractCoroutine(context: CoroutineContext, active: Boolean) :
    kotlinx.coroutines.AbstractCoroutine<Any?>(context, true, active) {
    open fun getStackTraceElement(): StackTraceElement? = null
}
