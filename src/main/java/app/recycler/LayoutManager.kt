/*
 * Makes getChildAt non-null: an index with no child throws IllegalArgumentException from
 * requireNotNull instead of returning null.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** RecyclerView's layout manager, for layouts whose children are all laid out. */
abstract class LayoutManager : RecyclerView.LayoutManager() {
    override fun getChildAt(index: Int): View = requireNotNull(super.getChildAt(index))
}
