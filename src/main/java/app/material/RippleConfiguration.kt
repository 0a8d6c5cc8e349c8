package app.material

/** The ripple settings the theme provides: its colour, packed (16 when unspecified). */
class RippleConfiguration(val color: Long)
