package material

/** Bridge: the part of material3's ColorScheme that the decompiled Java reads, as packed colors. */
class ColorScheme(@JvmField val backgroundColor: Long)
