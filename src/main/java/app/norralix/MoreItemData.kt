/*
 * Holds one scan file together with the packed Compose Offset and IntSize of its list item, so
 * both travel as plain Longs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.norralix

import app.scan.ScanFileData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class MoreItemData(
    val scanFileData: ScanFileData,
    val itemOffset: Long,
    val itemSize: Long,
) {

    override fun hashCode(): Int {
        // Hashes the file of scanFileData rather than scanFileData itself, mixed with both Longs
        // using the usual multiplier of 31.
        val result = (scanFileData.file.hashCode() * 31 + itemOffset.hashCode()) * 31
        return itemSize.hashCode() + result
    }

    override fun toString(): String {
        // The Longs are unpacked into Offset and IntSize only for display.
        val offsetText = Offset(itemOffset).toString()
        val sizeText = IntSize(itemSize).toString()
        return "MoreItemData(scanFileData=$scanFileData, itemOffset=$offsetText, itemSize=$sizeText)"
    }
}
