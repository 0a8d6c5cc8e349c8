@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.loader

/** Bridge: kotlin.ResultKt's createFailure, which Kotlin callers cannot reach (it is internal). */
object StrictModes {
    /** The raw failed resume result that carries [exception] (createFailure). */
    @JvmStatic
    fun failure(exception: Throwable): Any = createFailure(exception)
}
