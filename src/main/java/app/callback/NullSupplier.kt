/*
 * Function object that always returns null when invoked.
 */
package app.callback

internal object NullSupplier : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
