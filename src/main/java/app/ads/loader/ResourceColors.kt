/*
 * Reads a colour state list for a styled attribute index through Material's resource helper, as a
 * static method that Java callers can call directly.
 */
package app.ads.loader

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources

/** Material's colour-state-list lookup of a styled attribute. */
object ResourceColors {
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)
}
