package app.main

import android.webkit.MimeTypeMap

/** Bridge: MimeTypeMap's lookup under a made-up name: the MIME type of a file extension, or null. */
object MimeTypes {
    @JvmStatic
    fun get(extension: String): String? = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
}
