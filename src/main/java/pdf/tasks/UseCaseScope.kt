/*
 * Collects events as DomainData in one list. Every public adder ends in add, which drops null
 * parameters, builds the JSON payload and appends one item with its flag bits.
 */
package pdf.tasks

import com.google.gson.Gson
import jsonparams.EventParams
import ppsa.vee.reamadgea.tool.usecase.model.DomainData

/**
 * The events that one analytics action adds. The bus hands them to PdfJobLauncher, which routes
 * each by its flag: F_FLAG to the analytics SDK, T_FLAG to the event server.
 */
class UseCaseScope {
    val domainDataList: MutableList<DomainData> = mutableListOf()
    /**
     * events returns the same list object, not a copy, so adding through either name changes both.
     */
    val events: MutableList<DomainData> get() = domainDataList

    /** The parameters as one JSON object under [key], which names the event in the payload. */
    fun buildParams(key: String, params: Map<String, Any?>): EventParams =
        EventParams().apply { add(key, Gson().toJsonTree(params)) }

    /** An SDK event; with [toServer] the event server gets it too. */
    fun logEvent(name: String, params: Map<String, Any?>? = null, toServer: Boolean = false) {
        // trackEvent always reaches the SDK only, while addEvent lets the caller choose the server
        // as well.
        add(name, params, if (toServer) DomainData.F_FLAG or DomainData.T_FLAG else DomainData.F_FLAG)
    }

    fun addEvent(name: String, params: Map<String, Any?>, toServer: Boolean) = logEvent(name, params, toServer)

    fun trackEvent(name: String, params: Map<String, Any?>) = logEvent(name, params)

    /** The app's own events (session_start, first_open): the SDK keeps these names, so only the server gets them. */
    fun logAppEvent(name: String) = add(name, null, DomainData.T_FLAG)

    private fun add(name: String, params: Map<String, Any?>?, flag: Int) {
        // Null values are left out of both the JSON and the stored map, so {a=1, b=null} keeps
        // only a, and null params give an empty map.
        val values = buildMap { params?.forEach { (key, value) -> if (value != null) put(key, value) } }
        // The JSON nests the parameters under the event's own name: name "open" with {a=1} gives
        // {"open":{"a":1}}.
        domainDataList.add(DomainData(name, buildParams(name, values), values, flag))
    }
}
