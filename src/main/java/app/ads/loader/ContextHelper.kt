package app.ads.loader

/** The Context-to-Activity helper under this package's name. */
typealias ContextHelper = app.main.ContextUtils
