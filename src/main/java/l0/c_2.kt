/*
 * Forwards save and restore to the platform canvas held in a, which starts as the shared d_2.a.
 */
package l0

import android.graphics.Canvas

/** Compose's Android canvas: the platform canvas [a] it draws on. */
class c_2 : o_2 {
    @JvmField
    var a: Canvas = d_2.a

    override fun k() {
        a.save()
    }

    override fun i() {
        a.restore()
    }
}
