package A

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** Bridge: the float Animatable under its obfuscated name. */
typealias e_2 = Animatable<Float, AnimationVector1D>
