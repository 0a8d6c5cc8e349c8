/*
 * Encodes a field map as JSON text, then as Base64, for use as one request parameter.
 */
package app.ads.loader

import android.util.Base64
import org.json.JSONObject

/**
 * Packs an event's fields into one request parameter: their JSON object in Base64, the form the
 * app's other remote values take.
 */
object ParamEncoder {
    /**
     * The bytes are UTF-8, and NO_WRAP keeps the output on a single line.
     */
    fun encode(params: Map<String, Any>): String =
        Base64.encodeToString(JSONObject(params).toString().toByteArray(), Base64.NO_WRAP)
}
