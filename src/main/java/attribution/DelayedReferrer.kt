/*
 * Each call subtracts the start time from the current wall-clock time, so a start of 1000 read at
 * 1450 gives 450.
 */
package attribution

/**
 * Milliseconds since the referrer fetch started, read when the referrer arrives.
 */
class DelayedReferrer(private val startedMillis: Long) : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis() - startedMillis
}
