/*
 * Adds one Rect per params object, created empty, for the item decorations' insets around the
 * child.
 */
package app.recycler

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's child layout params, with the insets its item decorations add around the child. */
class LayoutParams(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
    val decorInsets = Rect()
}
