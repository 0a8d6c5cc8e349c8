/*
 * Wraps a no-argument callback as a function object that returns the callback's own result.
 */
package app.callbacks

/** A () -> Unit handed on where a () -> Any? is taken (the home native ad's no-ad callback). */
class RunCallback(private val callback: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = callback()
}
