package bytes

/** Bridge: Okio's internal HEX_DIGIT_CHARS under a made-up name. */
@JvmField
val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()
