package app.animation

/** Hands a pending result on to its target, the [payload]. */
class SignalTask(@JvmField val payload: Any?)
