package D

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.snapFlingBehavior

/** Bridge: Compose's snap fling behavior under its obfuscated name; j(...) builds one. */
typealias j = TargetedFlingBehavior

fun j(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    snapAnimationSpec: AnimationSpec<Float>,
): TargetedFlingBehavior = snapFlingBehavior(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
