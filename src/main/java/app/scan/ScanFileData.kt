package app.scan

import java.io.File

class ScanFileData(
    /** The absolute file path used as a unique identifier. */
    val filePath: String,
    /** The file name. */
    val fileName: String,
    /** The file size in bytes. */
    val fileSize: Long,
    /** The last modified date/time. */
    @JvmField val fileLastDate: Long,
    /** The file object. */
    val file: File,
    /** A type identifier indicating the file category. */
    val type: String
) {
    /**
     * Two ScanFileData instances are considered equal if they have the same filePath.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to a plain ScanFileData, and
        // equals stays symmetric.
        if (javaClass != other?.javaClass) return false
        other as ScanFileData
        return filePath == other.filePath
    }

    /**
     * Hash code is based solely on the filePath.
     */
    override fun hashCode(): Int {
        // Kept in step with equals, so in a hash set a second entry with the same path is dropped
        // even if its size or date differ.
        return filePath.hashCode()
    }

    override fun toString(): String {
        return "ScanFileData(filePath=$filePath, fileName=$fileName, " +
                "fileSize=$fileSize, fileLastDate=$fileLastDate, file=$file, type=$type)"
    }
}
