@file:JvmName("PagerSnapDistanceBridge")

package I

import androidx.compose.foundation.pager.PagerSnapDistance

/** Bridge: the pager's default snap distance (at most one page) under its obfuscated name. */
fun E_2(): PagerSnapDistance = PagerSnapDistance.atMost(1)
