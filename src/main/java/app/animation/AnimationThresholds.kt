/*
 * Keeps a zero index constant, and when the companion object loads it pairs each vector converter
 * with a float: 1 for integer types, 0.01 for floats, 0.5 for rect, size and offset, and 0.1 for
 * dp types.
 */
package app.animation

 abstract class AnimationThresholds
{
    companion object
    {
        @JvmField
        val  INDEX_UNSET =0

        init
        {
            val pairs = arrayOf(
                VectorConverters.intConverter to  1.0F,
                VectorConverters.intSizeConverter to  1.0F,
                VectorConverters.intOffsetConverter to 1.0F,
                VectorConverters.floatConverter to 0.01F,
                VectorConverters.rectConverter to 0.5F,
                VectorConverters.sizeConverter to 0.5F,
                VectorConverters.offsetConverter to 0.5F,
                VectorConverters.dpConverter to 0.1F,
                VectorConverters.dpOffsetConverter to 0.1F
            )
            mapOf(*pairs)
        }
    }

}
