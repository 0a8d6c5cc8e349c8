package kotlin.text;

/** Bridge for Kotlin's String.endsWith(suffix, ignoreCase) under its obfuscated holder name (r_2.d). */
public final class r_2 {
    private r_2() {}

    public static boolean d(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
