// Stand-in for Play services' TaskApiCall.Builder, under a made-up name (Play services can't be
// had here): a call to a Play services API and the features it needs.
package app.api.calls

import com.google.android.gms.common.Feature

class ApiCallBuilder {
    var features: Array<Feature> = emptyArray()
    var autoResolveMissingFeatures = false
    var methodKey = 0
    var call: (() -> Any?)? = null

    fun build() = ApiCall(features, autoResolveMissingFeatures, methodKey, call!!)

    class ApiCall(val features: Array<Feature>, val autoResolve: Boolean, val methodKey: Int, val call: () -> Any?)
}
