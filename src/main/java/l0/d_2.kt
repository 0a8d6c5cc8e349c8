/*
 * One Canvas with no backing bitmap, created once and shared by every holder that starts with it.
 */
package l0

import android.graphics.Canvas

/** Compose's empty platform canvas, drawn on before a real one is set. */
object d_2 {
    @JvmField
    val a: Canvas = Canvas()
}
