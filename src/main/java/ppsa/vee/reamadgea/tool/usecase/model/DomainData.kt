/*
 * Holds one named event with its EventParams object, an optional map and a flag (T_FLAG or
 * F_FLAG). It also gets a random UUID, made on first access, a mutable creation time in
 * milliseconds, and a fresh empty totalJsonObject.
 */
package ppsa.vee.reamadgea.tool.usecase.model

import jsonparams.EventParams
import java.util.UUID

class DomainData(
    val name: String,
    val paramsJsonObject: EventParams,
    val paramsMap: Map<String, Any>?,
    flag: Int
) {
    val totalJsonObject = EventParams()
    val flag: Int = flag
    val uuid: String by lazy { UUID.randomUUID().toString() }
    var time: Long = System.currentTimeMillis()


    companion object {

        const val T_FLAG: Int = 0x01

        const val F_FLAG: Int = 0x02

    }


}
