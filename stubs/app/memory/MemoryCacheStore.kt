// Stand-in for the image loader's (Coil's) strong memory cache interface; that library is not
// served here.
package app.memory

import app.image.Image

interface MemoryCacheStore {
    fun getSize(): Long

    fun clear()

    fun set(key: MemoryCacheKey, image: Image, extras: Map<*, *>, size: Long)

    fun lookup(key: MemoryCacheKey): MemoryCacheValue?

    fun remove(key: MemoryCacheKey): Boolean

    fun trimToSize(size: Long)
}
