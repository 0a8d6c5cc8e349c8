/*
 * Style holding a stroke brush and an alpha whose packedId is always BrushDefaults.DefaultId,
 * whatever those values are.
 */
package app.style

import app.graphics.BrushDefaults
import app.graphics.StrokeBits

data class BrushStyle(
    override val brush: StrokeBits,
    override val alpha: Float
) : Style {
    override val packedId: Long
        get() = BrushDefaults.DefaultId

    override fun toString(): String = "BrushStyle(value=$brush, alpha=$alpha)"
}
