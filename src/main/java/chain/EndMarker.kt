/*
 * Publishes the library's single end-of-chain object as a static field, readable from Java as
 * EndMarker.INSTANCE.
 */
package chain

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain

/** The end-of-chain marker of the persistent ordered set (Compose runtime's collections copy). */
object EndMarker {
    @JvmField
    val INSTANCE: Any = EndOfChain
}
