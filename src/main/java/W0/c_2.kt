package W0

/** Bridge: Compose's Density(density, fontScale) under its obfuscated name. */
class c_2(override val density: Float, override val fontScale: Float) : b_2
