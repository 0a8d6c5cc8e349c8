package app.ads.loader

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray

/** Bridge: Material's MaterialResources under an obfuscated name; a is getColorStateList. */
object o4_2 {
    fun a(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        ResourceColors.getColorStateList(context, attributes, index)
}
