package app.main

import app.ads.loader.getMimeType

/** Bridge: the MIME type of a file extension, or null, through the app's own lookup (getMimeType). */
object MimeTypes {
    @JvmStatic
    fun get(extension: String): String? = getMimeType(".$extension")
}
