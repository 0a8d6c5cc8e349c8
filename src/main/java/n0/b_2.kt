/*
 * Each scope makes its own a_2 when constructed, and the reference never changes.
 */
package n0

/** A canvas draw scope: the parameters [d] it draws with. */
class b_2 {
    @JvmField
    val d = a_2()
}
