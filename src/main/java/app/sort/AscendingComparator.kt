/*
 * Singleton comparator for natural order; reversed() returns the shared DescendingComparator
 * instance instead of a wrapper.
 */
package app.sort

class `AscendingComparator` : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator.INSTANCE

    companion object {
        @JvmField
        val INSTANCE = AscendingComparator()
    }
}
