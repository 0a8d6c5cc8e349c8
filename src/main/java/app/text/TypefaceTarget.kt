/*
 * A caller applies the typeface, then uses the returned flag to decide whether a refresh is
 * needed.
 */
package app.text

import android.graphics.Typeface

/** Something drawn with a typeface: it takes a new one (true when it changed) and re-lays itself out. */
interface TypefaceTarget {
    fun applyTypeface(typeface: Typeface): Boolean

    fun refresh(forceRecalculate: Boolean)
}
