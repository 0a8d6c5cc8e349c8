package app.pager

/** A tab or screen action of the documents screen (restart lambdas' slot type). */
typealias PageSelector = () -> Unit
