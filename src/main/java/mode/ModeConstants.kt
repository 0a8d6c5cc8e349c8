package mode

/** The first A/B mode under this package's name. */
typealias ModeConstants = app.mode.ModeConstants
