// Stand-in for the Facebook SDK's GraphRequest.Callback under its obfuscated name (the SDK and its
// server can't be had here).
package H3

fun interface P_2 {
    fun onCompleted(response: Any?)
}
