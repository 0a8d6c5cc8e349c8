package app.files

import java.io.File

/** Bridge: File.extension (kotlin.io) under a made-up name. */
object ScanFileExt {
    @JvmStatic
    fun get(file: File): String = file.extension
}
