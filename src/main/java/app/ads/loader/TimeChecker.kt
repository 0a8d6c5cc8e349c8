/*
 * Tells whether an interval has passed since a timestamp, using wall-clock milliseconds.
 */
package app.ads.loader

object TimeChecker {
    // True once intervalMillis have passed since lastMillis (0 = never, so always elapsed)
    fun isElapsed(lastMillis: Long, intervalMillis: Long): Boolean =
        System.currentTimeMillis() - lastMillis >= intervalMillis
}
