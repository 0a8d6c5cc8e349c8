package app.animation

// Bridge: the made-up name of Compose's Easing
typealias FloatTransform = androidx.compose.animation.core.Easing
