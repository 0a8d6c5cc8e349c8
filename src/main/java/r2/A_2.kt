package r2

import android.view.View

/** Bridge: androidx.transition's view utilities under an obfuscated name; a/b read and set the transition alpha. */
object A_2 {
    fun a(view: View): Float = view.transitionAlpha

    fun b(view: View, alpha: Float) {
        view.transitionAlpha = alpha
    }
}
