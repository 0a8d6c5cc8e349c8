package app.random

import platform.PlatformRandomSource
import runtime.ApiLevel

abstract class Random2 {

    /**
     * Generates a random integer with at least [bitCount] bits of randomness.
     * Returns an integer in the range `(0 .. (1 shl bitCount) - 1)`,
     * that is, either non-negative and less than `1 shl bitCount`, or negative and greater than `(1 shl bitCount) + 1`.
     *
     * The portion of bits that are visible in the result can vary between implementations.
     * Some implementations generate all random bits and cut off the excessive bits,
     * others round the [bitCount] up to 32 or 64 and generate 32/64 bits in total before extracting the requested bits.
     *
     * @param bitCount the number of random bits to generate, in the range 0..32, inclusive.
     * @return an implementation-dependent result.
     */
    abstract fun nextBits(bitCount: Int): Int

    /**
     * Returns the next pseudorandom, uniformly distributed [Int] value
     * from this random number generator's sequence.
     */
    open fun nextInt(): Int = nextBits(32)

    /**
     * Returns a pseudorandom, uniformly distributed [Int] value
     * from the specified range of this random number generator's sequence.
     *
     * Note that not all [Int] ranges can be represented as an [Int].
     * It can generate random values from any range whose length is Int.MAX_VALUE or less.
     *
     * @param from The inclusive lower bound of the returned [Int] value.
     * @param until The exclusive upper bound of the returned [Int] value.
     *
     * @throws IllegalArgumentException if [from] is not less than [until].
     */
    open fun nextIntRange(from: Int, until: Int): Int {
        if (until > from) {
            val n = until - from

            // n is positive unless until - from overflowed; Integer.MIN_VALUE, a span of exactly
            // 2^31, is also a power of two and takes the masking branch.
            if (n > 0 || n == Integer.MIN_VALUE) {
                var bits: Int
                var value: Int
                if ((n and -n) == n) { // n is a power of 2
                    // For n = 8 this asks for 3 bits, giving 0..7 with no bias; for
                    // Integer.MIN_VALUE it asks for 31 bits.
                    val nBits = 31 - Integer.numberOfLeadingZeros(n)
                    value = nextBits(nBits)
                } else {
                    // Draws that land in the last incomplete block of n are rejected so every
                    // remainder is equally likely; only there does bits - value + (n - 1) overflow
                    // to a negative number.
                    do {
                        bits = nextInt() ushr 1
                        value = bits % n
                    } while (bits - value + (n - 1) < 0)
                }
                return from + value
            } else {
                // The range length overflows Int, so values are drawn until one falls inside the range
                while (true) {
                    val rnd = nextInt()
                    if (rnd >= from && rnd < until)
                        return rnd
                }
            }
        }
        throw IllegalArgumentException("Random range is empty: [$from, $until).")
    }

    /**
     * Returns the next pseudorandom, uniformly distributed [Long] value
     * from this random number generator's sequence.
     *
     * The default implementation generates [Long] value from two [Int] values
     * produced by [nextInt] by shifting first one left by 32 bits and adding the second one to it.
     */
    open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    /**
     * Returns a pseudorandom, uniformly distributed [Long] value in the range 240 (inclusive) to 260 (exclusive).
     */
    open fun nextLongIn240Until260(): Long {
        var bits: Long
        var value: Long
        do {
            // Uses the same rejection as nextIntRange with n = 20: a 63-bit draw is retried when
            // it falls in the last partial block of 20, leaving 0..19, which is then shifted to
            // 240..259.
            bits = nextLong() ushr 1
            value = bits % 20L
        } while (bits - value + 19L < 0L)
        return 240L + value
    }

    companion object {
        @JvmField
        val Default: DefaultRandom = DefaultRandom()

        @JvmField
        val Implementation: RandomSource =
            if (ApiLevel.current.let { it != null && it < 34 }) {
                ThreadLocalRandomSource()
            } else {
                PlatformRandomSource(0)
            }
    }
}
