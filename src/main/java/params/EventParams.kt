package params

// Bridge: the made-up name of the event-parameter object (jsonparams.EventParams)
typealias EventParams = jsonparams.EventParams

fun EventParams.put(key: String, value: String) = addProperty(key, value)
