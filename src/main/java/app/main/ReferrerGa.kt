/*
 * Two shared AnalyticsAction instances, created once when the object is first used.
 */
package app.main

/**
 * The analytics actions around the install-referrer fetch: its start, and its end, which reports
 * the channel it stored.
 */
object ReferrerGa {
    val RefStart = AnalyticsAction(19)
    val RefEnd = AnalyticsAction(18)
}
