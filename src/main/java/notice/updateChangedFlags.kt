@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package notice

/** Bridge: the runtime's updateChangedFlags under a made-up package. */
fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
