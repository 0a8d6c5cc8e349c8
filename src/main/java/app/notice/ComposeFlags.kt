@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.notice

/** Bridge: the runtime's updateChangedFlags under a made-up name. */
object ComposeFlags {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
