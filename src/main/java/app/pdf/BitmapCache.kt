package app.pdf

import android.graphics.Bitmap
import x.t

class BitmapCache(viewModel: PdfViewModel) : t<Int, Bitmap>(12) {
    /**
     * Returns null, so no bitmap is ever created here.
     */
    override fun a(key: Int): Bitmap? {
        return null
    }

    // Recycles a bitmap once it leaves the cache.
    override fun b(key: Int, oldValue: Bitmap, newValue: Bitmap?) {
        runCatching {
            // The isRecycled check prevents recycling twice; any failure is ignored.
            if (!oldValue.isRecycled) {
                oldValue.recycle()
            }
        }
    }

    override fun e(key: Int, value: Bitmap) {
    }
}
