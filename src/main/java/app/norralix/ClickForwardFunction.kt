/*
 * Casts the item according to kind before forwarding it: 0 as AdRequestRecord, 1, 3, 5 and 7 as
 * ScanFileData, and any other kind as ScanItemHolder. A mismatched item throws ClassCastException.
 */
package app.norralix

import app.ads2.AdRequestRecord
import app.scan.ScanFileData

class ClickForwardFunction(private val kind: Int, private val callback: (Any) -> Unit) : (Any) -> Unit {

    override fun invoke(item: Any) {
        when (kind) {
            0 -> callback(item as AdRequestRecord)
            1, 3, 5, 7 -> callback(item as ScanFileData)
            else -> callback(item as ScanItemHolder)
        }
    }
}
