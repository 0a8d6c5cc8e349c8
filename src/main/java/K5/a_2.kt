package K5

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize

/** Bridge: Material's AbsoluteCornerSize(size) under its obfuscated name. */
fun a_2(size: Int): CornerSize = AbsoluteCornerSize(size.toFloat())
