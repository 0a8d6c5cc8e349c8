// Stand-in for the Facebook SDK's graph "me" request callback under its obfuscated name (the SDK
// can't be had here): b is onSuccess(json), d is onFailure(error).
package H3

import org.json.JSONObject

interface I_2 {
    fun b(json: JSONObject?)

    fun d(error: n3.l_2?)
}
