package app.collection.impl

/** Picks the elements that a filtering edit removes. */
typealias ElementFilter<T> = (T) -> Boolean
