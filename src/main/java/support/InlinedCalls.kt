package support

import androidx.compose.runtime.Composer

/** Bridge: R8-outlined helpers of the decompiled files. */
object InlinedCalls {
    /** Remembers [value] and applies it to the current node with [block] (Updater.set's tail). */
    @JvmStatic
    fun <T> setCompositeKeyHash(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * factor */
    @JvmStatic
    fun hashWithLong(hash: Int, factor: Int, value: Long): Int = (hash + value.hashCode()) * factor
}
