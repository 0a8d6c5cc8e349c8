package T7

import java.io.File

/** Bridge: kotlin.io's FilesKt under its obfuscated name; d(source, target) is source.copyTo(target). */
object n {
    @JvmStatic
    fun d(source: File, target: File): File = source.copyTo(target)
}
