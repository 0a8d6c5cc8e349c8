@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy.layout

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

/**
 * Bridge: the decompiled animateItem() builds its internal element from untyped specs; this
 * builds the same element (what LazyItemScope.animateItem adds) as a Modifier.
 */
fun LazyLayoutAnimateItemElement(fadeInSpec: Any?, placementSpec: Any?, fadeOutSpec: Any?): Modifier =
    LazyLayoutAnimateItemElement(
        fadeInSpec as FiniteAnimationSpec<Float>?,
        placementSpec as FiniteAnimationSpec<IntOffset>?,
        fadeOutSpec as FiniteAnimationSpec<Float>?,
    )
