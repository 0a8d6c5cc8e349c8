package h8

import kotlinx.coroutines.flow.FlowCollector

/** Bridge: FlowCollector under its obfuscated name; [b] is emit. */
interface i_2<T> : FlowCollector<T> {
    suspend fun b(value: T)

    override suspend fun emit(value: T) = b(value)
}
