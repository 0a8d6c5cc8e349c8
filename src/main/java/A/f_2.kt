package A

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

/** Bridge: the animation-core statics (AnimatableKt, AnimationSpecKt) under their obfuscated name. */
object f_2 {
    /** Animatable(0f) */
    @JvmStatic
    fun a(): Animatable<Float, AnimationVector1D> = Animatable(0f)

    /** spring(stiffness = stiffness, visibilityThreshold) in its $default form (bit 2: no threshold). */
    @JvmStatic
    fun f(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        dampingRatio = Spring.DampingRatioNoBouncy,
        stiffness = stiffness,
        visibilityThreshold = if (mask and 4 != 0) null else visibilityThreshold,
    )
}
