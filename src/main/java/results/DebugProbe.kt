/*
 * A singleton: the private constructor leaves INSTANCE as the only object.
 */
package results

/** Stands for kotlin.Result's companion, which the decompiled Java reads before building a result. */
class DebugProbe private constructor() {
    companion object {
        @JvmField
        val INSTANCE = DebugProbe()
    }
}
