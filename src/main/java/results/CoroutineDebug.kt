/*
 * Lets Java callers reach kotlin.Result's internal Failure class, which these suppressions expose.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package results

/** kotlin.Result's statics over raw resume values, for the decompiled Java. */
object CoroutineDebug {
    @JvmField
    val companion: DebugProbe = DebugProbe.INSTANCE

    /** The exception of a failed result value, or null for a success value. */
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = (value as? Result.Failure)?.exception
}
