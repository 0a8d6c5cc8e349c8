package x

import androidx.collection.LruCache

/**
 * Bridge: androidx.collection.LruCache under its obfuscated name: a(key) is create, b(key, old,
 * new) is entryRemoved; e(key, value) is a hook with no effect on the size (each entry counts 1).
 */
abstract class t<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize) {
    open fun a(key: K): V? = null

    open fun b(key: K, oldValue: V, newValue: V?) {}

    open fun e(key: K, value: V) {}

    override fun create(key: K): V? = a(key)

    override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) = b(key, oldValue, newValue)
}
