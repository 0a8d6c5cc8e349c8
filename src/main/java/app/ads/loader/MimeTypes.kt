package app.ads.loader

import android.webkit.MimeTypeMap
import X2.k_2

/**
 * Guesses a MIME type from the extension of the last path segment of [url].
 * Returns null when the url or its extension is blank.
 */
fun getMimeType(url: String): String? {
    if (url.isBlank()) return null
    // Cuts the fragment first and then the query, so "dir/Doc.PDF?x=1#top" becomes "dir/Doc.PDF".
    val path = url.substringBefore('#').substringBefore('?')
    // A path with no slash is used whole as the segment.
    val segment = path.substringAfterLast('/', path)
    val ext = segment.substringAfterLast('.', "")
    if (ext.isBlank()) return null
    // The extension is lowercased ("PDF" becomes "pdf"). The k_2.a table is checked before the
    // platform map.
    return k_2.a[ext.lowercase()] ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase())
}
