/*
 * Keeps at most 12 bitmaps keyed by Int, each entry counting as one, and recycles any bitmap that
 * is evicted, removed or replaced.
 */
package app.pdf

import android.graphics.Bitmap
import androidx.collection.LruCache

class BitmapCache(viewModel: PdfViewModel) : LruCache<Int, Bitmap>(12) {
    /**
     * Returning null makes get on an absent key return null instead of creating an entry.
     */
    override fun create(key: Int): Bitmap? {
        return null
    }

    // Recycles a bitmap once it leaves the cache.
    override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap, newValue: Bitmap?) {
        runCatching {
            if (!oldValue.isRecycled) {
                oldValue.recycle()
            }
        }
    }
}
