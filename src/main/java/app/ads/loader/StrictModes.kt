@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ads.loader

/** Bridge: kotlin.ResultKt's statics; throwIfFailure is throwOnFailure, for the decompiled suspend lambdas. */
object StrictModes {
    /** Rethrows the exception of a failed resume result. */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** The same for Kotlin callers that hold a Result (passed as Any? it would arrive boxed). */
    @JvmName("throwIfFailureResult")
    fun throwIfFailure(result: Result<*>) {
        result.getOrThrow()
    }

    /** The raw failed resume result that carries [exception] (createFailure). */
    @JvmStatic
    fun failure(exception: Throwable): Any = createFailure(exception)
}
