package app.collection.impl

/** A mutable copy of a list that edits in place, as a persistent list's builder does. */
typealias ListSnapshot = MutableList<Any?>
