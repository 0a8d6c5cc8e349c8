// Stand-in for the Facebook SDK's GraphRequest under a made-up name: a POST to a Graph API path with
// a JSON body, answered through its callback.
package app.sdk.requests

import org.json.JSONObject

class RequestBuilder private constructor(
    val graphPath: String,
    val graphObject: JSONObject?,
    val callback: ResponseCallback?
) {
    companion object {
        /**
         * accessToken is dropped here, while the SDK's request sends it with the call.
         */
        @JvmStatic
        fun post(accessToken: Any?, graphPath: String, graphObject: JSONObject?, callback: ResponseCallback?) =
            RequestBuilder(graphPath, graphObject, callback)
    }
}

// A Graph API answer: the JSON body, or the error that kept it from coming
class Response(val json: JSONObject?, val error: String?)

fun interface ResponseCallback {
    fun onCompleted(response: Response)
}
