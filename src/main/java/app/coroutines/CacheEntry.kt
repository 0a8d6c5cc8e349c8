/*
 * Exposed by JvmField as a plain static field whose value is always 0.
 */
package app.coroutines

/** Read first by the loaders' static initialisers so that this holder is initialised before them. */
object CacheEntry {
    @JvmField
    val initMarker: Int = 0
}
