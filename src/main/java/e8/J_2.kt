package e8

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Bridge: the Dispatchers facade; [a] is the IO dispatcher. */
object J_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.IO
}
