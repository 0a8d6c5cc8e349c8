/*
 * Implementers report their current flag through isSignaled and decide per Size in accepts.
 */
package condition

import app.size.Size

/**
 * A flag-backed condition: isSignaled is its state, accepts answers for a requested size.
 */
internal interface ShowCondition {
    val isSignaled: Boolean

    fun accepts(size: Size): Boolean
}
