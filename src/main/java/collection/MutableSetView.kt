package collection

/** Compose runtime's read-only Set view of a scatter set. */
internal typealias MutableSetView<T> = androidx.compose.runtime.collection.ScatterSetWrapper<T>
