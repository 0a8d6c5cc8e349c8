/*
 * Declares one callback that receives the Completer of a future of Operation.State; completing
 * that completer finishes the future.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.Operation

/**
 * CallbackToFutureAdapter's Resolver as the merged callbacks implement it: attaches the completer
 * that finishes the future.
 */
interface Resolver {
    fun resolve(completer: CallbackToFutureAdapter.Completer<Operation.State>): Any
}
