package common

/** The Context-to-Activity helper under this package's name. */
typealias ContextUtils = app.main.ContextUtils
