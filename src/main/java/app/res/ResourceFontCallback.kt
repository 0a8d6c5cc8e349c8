/*
 * Subclasses still implement onFontRetrieved, while every failure is funnelled into onFailed
 * alone.
 */
package app.res

import androidx.core.content.res.ResourcesCompat

/** androidx.core's font-resource callback; a failure, reported or notified, arrives at [onFailed]. */
abstract class ResourceFontCallback : ResourcesCompat.FontCallback() {
    /**
     * Receives the library's failure reason code unchanged.
     */
    abstract fun onFailed(reason: Int)

    override fun onFontRetrievalFailed(reason: Int) = onFailed(reason)

    /** Reports [reason] on the main thread, as a failed load would. */
    fun notifyFailure(reason: Int) = callbackFailAsync(reason, null)
}
