package S

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** Bridge: the float snapshot state (ParcelableSnapshotMutableFloatState) under its obfuscated name. */
typealias e0_2 = MutableFloatState

fun e0_2(value: Float): MutableFloatState = mutableFloatStateOf(value)

/** floatValue = [value] */
fun MutableFloatState.h(value: Float) {
    floatValue = value
}
