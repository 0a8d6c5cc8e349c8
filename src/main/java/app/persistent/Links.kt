package app.persistent

/** The neighbours of an element in an insertion-ordered persistent set. */
class Links(val previous: Any?, val next: Any?)
