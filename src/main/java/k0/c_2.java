/*
 * Each reader reinterprets one 32-bit half as float bits; for example, 0x3F80000040000000 gives x
 * = 1.0 and y = 2.0.
 */
package k0;

/**
 * Bridge for Java callers: the x (d) and y (e) of a packed Compose Offset (x's float bits in the
 * high 32 bits, y's in the low 32 bits).
 */
public final class c_2 {
    private c_2() {}

    public static float d(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float e(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }
}
