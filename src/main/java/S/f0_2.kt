package S

import androidx.compose.runtime.MutableIntState

/** Bridge: Compose's MutableIntState under its obfuscated name. */
typealias f0_2 = MutableIntState

/** intValue = [value] */
fun MutableIntState.h(value: Int) {
    intValue = value
}
