package fileutil

import java.io.File

/** A file's extension (after the last dot of its name, "" without one). */
fun extensionOf(file: File): String = file.extension
