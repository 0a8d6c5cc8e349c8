/*
 * The fields start as W0.c_2(1f, 1f), W0.j.Ltr, a new l0.c_2 and a packed size of 0L.
 */
package n0

/** The parameters a draw scope draws with: density, layout direction, canvas and packed size. */
class a_2 {
    @JvmField
    var a: W0.b_2 = W0.c_2(1f, 1f)

    @JvmField
    var b: W0.j = W0.j.Ltr

    @JvmField
    var c: l0.o_2 = l0.c_2()

    @JvmField
    var d: Long = 0L
}
