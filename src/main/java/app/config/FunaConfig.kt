package app.config

/**
 * The "funcA_C_1" remote value: how many hours after install the revenue event is still sent.
 */
data class FunaConfig(val hours: Int)
