/*
 * Base extras hold an insertion-ordered map of lifecycle CreationExtras keys. EMPTY is one
 * instance shared by all callers.
 */
package app.extras

import androidx.lifecycle.viewmodel.CreationExtras

/** Extras keyed the way lifecycle's CreationExtras are. */
typealias ExtraKey = CreationExtras.Key<*>

abstract class Extras {
    val map: MutableMap<ExtraKey, Any?> = LinkedHashMap()
}

object ExtrasDefaults {
    val EMPTY: Extras = object : Extras() {}
}
