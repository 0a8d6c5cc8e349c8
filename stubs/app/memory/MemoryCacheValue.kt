// Stand-in for the image loader's (Coil's) memory-cache value; that library is not served here.
package app.memory

import app.image.Image

class MemoryCacheValue(val image: Image, val extras: Map<*, *>)
