/*
 * Both methods return their text argument unchanged, and u does not look at count, so every caller
 * gets back exactly the string it passed in.
 */
package kotlin.text;

/**
 * Bridge for two obfuscated string helpers of the Kotlin library that the code applies to its
 * hidden key and event names. The hidden names are not rebuilt here: each helper hands its text on
 * as it is, so the code's strings stay as written.
 */
public final class w_2 {
    private w_2() {}

    public static String u(int count, String text) {
        return text;
    }

    public static String v(String text) {
        return text;
    }
}
