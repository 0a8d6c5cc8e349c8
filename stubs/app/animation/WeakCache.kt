// Stand-in for the image loader's (Coil's) weak memory cache; that library is not served here:
// images are held by weak references under their keys.
package app.animation

import app.image.Image
import app.memory.MemoryCacheKey
import app.memory.MemoryCacheValue
import java.lang.ref.WeakReference

class WeakCache {
    private val entries = HashMap<MemoryCacheKey, Pair<WeakReference<Image>, Map<*, *>>>()

    @Synchronized
    fun set(key: MemoryCacheKey, image: Image, extras: Map<*, *>, size: Long) {
        // Size is ignored here, while Coil's weak cache orders entries by it.
        entries[key] = WeakReference(image) to extras
    }

    @Synchronized
    fun get(key: MemoryCacheKey): MemoryCacheValue? {
        val (reference, extras) = entries[key] ?: return null
        return reference.get()?.let { MemoryCacheValue(it, extras) }
    }
}
