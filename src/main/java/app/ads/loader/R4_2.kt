package app.ads.loader

import androidx.core.util.Preconditions

/** Bridge: androidx.core's Preconditions under an obfuscated name. */
object R4_2 {
    /** checkArgument(expression, message) */
    fun a(message: String, expression: Boolean) {
        Preconditions.checkArgument(expression, message)
    }

    /** checkArgumentNonnegative(value) */
    fun b(value: Int): Int = Preconditions.checkArgumentNonnegative(value)
}
