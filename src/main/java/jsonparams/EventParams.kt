package jsonparams

/** An event's parameters as a JSON object (Gson's JsonObject). */
typealias EventParams = com.google.gson.JsonObject
