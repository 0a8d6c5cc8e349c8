/*
 * Coroutine context element whose handler discards every uncaught exception without logging. It is
 * registered under whatever key the caller passes.
 */
package app.main

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler added to background scopes so that a failed coroutine does not crash the app;
 * [kind] only told the merged handlers apart.
 */
class ExceptionHandlerElement(key: CoroutineContext.Key<*>, val kind: Int = 0) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
