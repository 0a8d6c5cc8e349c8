/*
 * Holds two fixed attribute id arrays, colorAttrs with two entries and sizeAttrs with seven, set
 * once at class load.
 */
package ui.theme;

public abstract class ThemeAttrs {
    public static final int[] colorAttrs;
    public static final int[] sizeAttrs;

    static {
        int[] iArr = {2130903640, 2130904032};
        colorAttrs = iArr;
        sizeAttrs = new int[]{16842931, 2130903652, 2130903653, 2130903654, 2130903699, 2130903708, 2130903709};
    }
}
