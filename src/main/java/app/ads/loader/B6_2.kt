package app.ads.loader

/** Bridge: the IntOffset packer (IntOffsetKt): x in the high, y in the low 32 bits. */
object B6_2 {
    @JvmStatic
    fun a(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
}
