/*
 * A read-only set whose elements are the keys of a persistent hash map: size and contains go to
 * the map, and iteration starts at owner and follows links stored as map values.
 */
package app.persistent

import chain.EndMarker
import immutable.PersistentSetProxy
import immutablemap.PersistentHashMap

class PersistentHashSet(
    val owner: Any?,
    val ownerCopy: Any?,
    val root: PersistentHashMap
) : AbstractSet<Any?>(), PersistentSetProxy {

    override val size: Int
        get() = root.size

    override fun contains(element: Any?): Boolean = root.containsKey(element)

    override fun iterator(): Iterator<Any?> = PersistentSetIterator(owner, root)

    companion object {
        val EMPTY: PersistentHashSet = PersistentHashSet(EndMarker.INSTANCE, EndMarker.INSTANCE, PersistentHashMap.EMPTY)
    }
}
