package runtime

/** Bridge: the runtime's updateChangedFlags (app.notice.ComposeFlags) under this package. */
typealias ComposeFlags = app.notice.ComposeFlags
