/*
 * Helpers for an offset slice of an array, and for wrapping work run on an Executor or in a
 * coroutine as a ListenableFuture that completes with the block's result or fails with whatever it
 * throws.
 */
package app.ads.loader

import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * toIndex is used as a length, not an end index: fromIndex 2, toIndex 3 and a three-element list
 * compare slots 2 to 4 with list items 0 to 2, and a size mismatch gives false at once.
 */
internal fun Array<Any?>.rangeEqualsList(fromIndex: Int, toIndex: Int, list: List<*>): Boolean {
    if (toIndex == list.size) {
        for (i in 0..<toIndex) {
            if (this[fromIndex + i] != list[i]) return false
        }
        return true
    }
    return false
}

internal fun Array<Any?>.rangeToString(fromIndex: Int, toIndex: Int, list: Collection<*>): String {
    val sb = StringBuilder(2 + toIndex * 3)
    sb.append("[")
    for (i in 0..<toIndex) {
        if (i > 0) {
            sb.append(", ")
        }
        val element = this[fromIndex + i]
        // A collection stored inside itself is printed as a marker instead of recursing into its
        // own toString.
        if (element === list) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }
    return sb.append("]").toString()
}

internal fun Executor.executeAsFuture(
    debugTag: String,
    block: () -> Unit
): ListenableFuture<Any> {
    return CallbackToFutureAdapter.getFuture { completer ->
        execute {
            try {
                completer.set(block())
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
        // The value returned from this lambda becomes the future's debug label.
        debugTag
    }
}

internal fun launchAsFuture(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): ListenableFuture<Any> {
    return CallbackToFutureAdapter.getFuture { completer ->
        CoroutineScope(context).launch(start = start) {
            try {
                completer.set(block())
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
    }
}

internal inline fun Array<Any?>.fillNulls(startIndex: Int, endIndex: Int) {
    for (i in startIndex..<endIndex) {
        this[i] = null
    }
}
