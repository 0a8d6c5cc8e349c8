package app.animation

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.StartOffsetType
import androidx.compose.animation.core.VectorizedInfiniteRepeatableSpec
import kotlin.math.abs

/**
 * Compose's infinitely repeating vector spec of [animation]: [index] is the repeat mode's ordinal,
 * [startTime] the packed start offset (negative delays, positive fast-forwards).
 */
fun SpecHolder(animation: SpecState, index: Int, startTime: Long): VectorSpec =
    VectorizedInfiniteRepeatableSpec(
        animation,
        RepeatMode.entries[index],
        StartOffset(
            abs(startTime).toInt(),
            if (startTime < 0) StartOffsetType.Delay else StartOffsetType.FastForward,
        ),
    )
