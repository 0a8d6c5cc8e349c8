package androidx.lifecycle

/** Bridge: SavedStateHandle under its obfuscated name; b(key) is get(key). */
typealias K_2 = SavedStateHandle

fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
