/*
 * Delegates every read to the wrapped map and adds no mutators of its own; EMPTY wraps emptyMap
 * and is shared by all users.
 */
package immutablemap

/**
 * A hash map that is never changed in place (the persistent map of kotlinx.collections.immutable,
 * whose copy inside Compose runtime is internal); EMPTY is the shared empty map.
 */
class PersistentHashMap(private val contents: Map<Any?, Any?>) : Map<Any?, Any?> by contents {
    companion object {
        val EMPTY: PersistentHashMap = PersistentHashMap(emptyMap())
    }
}
