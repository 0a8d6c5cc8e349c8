/*
 * Singleton comparator for reverse natural order; reversed() returns the shared
 * AscendingComparator instance, so the two alternate.
 */
package app.sort

class `DescendingComparator` : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = AscendingComparator.INSTANCE

    companion object {
        @JvmField
        val INSTANCE = DescendingComparator()
    }
}
