package A4

import androidx.compose.runtime.Composer

/**
 * Bridge: the outlined tail of Updater.set for the composite key hash: remembers [value] and
 * applies it to the current node with [block].
 */
object k_2 {
    @JvmStatic
    fun <T> m(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }
}
