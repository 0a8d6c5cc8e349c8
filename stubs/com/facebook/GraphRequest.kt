// Stand-in for the Facebook SDK's GraphRequest (the SDK and its server can't be had here): it keeps
// what a request is made of; nothing sends it.
package com.facebook

import android.os.Bundle

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    val parameters: Bundle?,
    val httpMethod: HttpMethod?,
    val callback: H3.P_2?,
)
