package app.animation

import androidx.compose.animation.core.FloatDecayAnimationSpec

/** A decay animation spec for any type, applied per component by a float decay spec. */
class DecaySpec(val floatDecaySpec: FloatDecayAnimationSpec)
