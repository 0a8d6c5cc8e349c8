/*
 * Wraps an Extras by copying its map entries once at construction, then lets callers read or
 * overwrite single keys.
 */
package app.extras

internal class MutableExtras(extras: Extras = ExtrasDefaults.EMPTY) : Extras() {
    init {
        map.putAll(extras.map)
    }

    fun getExtra(key: ExtraKey): Any? {
        return map[key]
    }

    fun putExtra(key: ExtraKey, value: Any?) {
        map[key] = value
    }

}
