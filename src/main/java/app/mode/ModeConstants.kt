/*
 * String constants for the two reminder modes. Comparisons must use these exact lowercase values.
 */
package app.mode

// The two reminder modes: the gap between two reminders is minutesForLock in LOCK, minutesForTimer in TIMER
object ModeConstants {
    const val TIMER = "timer"
    const val LOCK = "lock"
}
