/*
 * Walks the external storage root recursively and passes every regular file, skipping directories,
 * to the callback in walk order.
 */
package app.animation

import android.os.Environment
import java.io.File

/** Walks the shared storage and hands each file to [onFile] (FileScanner's classifier). */
class ScanItemHolder(private val onFile: (File) -> Unit) {
    fun scanStorage() = Environment.getExternalStorageDirectory().walkTopDown().filter { it.isFile }.forEach(onFile)
}
