// Stand-in for the Facebook SDK's report ordering under a made-up name: kind 4 puts error reports
// newest first.
package app.sorting

import app.sdk.errors.ErrorReport

class SortComparators(private val kind: Int) : Comparator<ErrorReport> {
    override fun compare(a: ErrorReport, b: ErrorReport): Int = compareValues(b.timestamp, a.timestamp)
}
