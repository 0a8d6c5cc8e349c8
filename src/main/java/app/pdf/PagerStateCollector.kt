package app.pdf

import C.S0_2
import C.U0_2
import S.a0_2
import app.norralix.MoreItemCallback
import e8.A_2
import x0.J_2

class PagerStateCollector(val pageSizeState: a0_2<Any?>) : suspend (J_2) -> Unit {

    override suspend fun invoke(pointerScope: J_2) {
        // The pointer callback gets pageSizeState, and nothing else is changed here.
        val callback = MoreItemCallback(pageSizeState, 4)
        val pressGesture = U0_2.a
        A_2.g(S0_2(pointerScope, pressGesture, null, null, callback, null))
    }
}
