package app.norralix

import app.scan.ScanFileData
import geometry.Offset
import unit.IntSize
import geometry.asString
import unit.asString

data class MoreItemData(
    val scanFileData: ScanFileData,
    val itemOffset: Long,
    val itemSize: Long,
) {

    /**
     * Only scanFileData.file, itemOffset and itemSize are hashed. Data objects that are equal
     * therefore need equal files to keep matching hashes.
     */
    override fun hashCode(): Int {
        val result = (scanFileData.file.hashCode() * 31 + itemOffset.hashCode()) * 31
        return itemSize.hashCode() + result
    }

    override fun toString(): String {
        val offsetText = Offset.asString(itemOffset)
        val sizeText = IntSize.asString(itemSize)
        return "MoreItemData(scanFileData=$scanFileData, itemOffset=$offsetText, itemSize=$sizeText)"
    }
}
