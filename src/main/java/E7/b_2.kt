/*
 * Holds four mutable int edges of a holder's bounds, each starting at zero.
 */
package E7

/** RecyclerView's ItemHolderInfo under its obfuscated name: a holder's bounds. */
class b_2 {
    @JvmField
    var left = 0

    @JvmField
    var top = 0

    @JvmField
    var right = 0

    @JvmField
    var bottom = 0
}
