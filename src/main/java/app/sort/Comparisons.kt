package app.sort

/** Bridge: kotlin.comparisons' compareValues under a made-up name. */
object Comparisons {
    @JvmStatic
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
