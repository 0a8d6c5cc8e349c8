/*
 * Converts an event parameter map into a Bundle, widening Int to Long and Float to Double; a null
 * map gives an empty Bundle.
 */
package app.ads.loader

import android.os.Bundle

/** The event's parameters as the analytics SDK takes them; values of other types go as text. */
fun Map<String, Any?>?.toBundle(): Bundle = Bundle().also { bundle ->
    this?.forEach { (key, value) ->
        when (value) {
            // A null value is skipped, so its key is absent from the Bundle.
            null -> {}
            is String -> bundle.putString(key, value)
            is Int -> bundle.putLong(key, value.toLong())
            is Long -> bundle.putLong(key, value)
            is Float -> bundle.putDouble(key, value.toDouble())
            is Double -> bundle.putDouble(key, value)
            else -> bundle.putString(key, value.toString())
        }
    }
}
