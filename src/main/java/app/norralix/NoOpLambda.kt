/*
 * A one-argument function that ignores its input and always returns null, with INSTANCE as a
 * shared arity-1 copy.
 */
package app.norralix

import kotlin.jvm.internal.Lambda

class NoOpLambda(
    arity: Int
) : Lambda<Any?>(arity),
    (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NoOpLambda(1)
    }
}
