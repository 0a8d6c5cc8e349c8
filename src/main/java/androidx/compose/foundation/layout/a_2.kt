package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bridge: PaddingKt, OffsetKt, AspectRatioKt and IntrinsicKt under their merged obfuscated name (sizes in dp). */
object a_2 {
    /** padding(start, top, end, bottom); the $default mask only marks zeros. */
    @JvmStatic
    fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun f(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical) in its $default form; the mask only marks zeros. */
    @JvmStatic
    fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** offset(x, y) */
    @JvmStatic
    fun d(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** aspectRatio(ratio) */
    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)

    /** width(IntrinsicSize.Max): the widest child sets the width that fillMaxWidth children fill. */
    @JvmStatic
    fun i(modifier: Modifier): Modifier = modifier.width(IntrinsicSize.Max)
}
