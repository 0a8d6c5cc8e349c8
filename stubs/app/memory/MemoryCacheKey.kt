// Stand-in for the image loader's (Coil's) memory-cache key; that library is not served here.
package app.memory

data class MemoryCacheKey(val key: String, val extras: Map<String, String> = emptyMap())
