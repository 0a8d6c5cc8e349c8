package h8

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/** Bridge: the merged kotlinx.coroutines.flow facade of the decompiled files. */
object l_2 {
    /** distinctUntilChanged() */
    @JvmStatic
    fun <T> h(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /**
     * collectLatest(action); the action is a suspend function of one value in its compiled form
     * (a Kotlin suspend function or a decompiled SuspendLambda).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun g(flow: Flow<*>, action: Function<*>) = flow.collectLatest { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
            (action as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, cont)
        }
    }
}
