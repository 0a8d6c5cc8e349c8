/*
 * Maps each Lifecycle.Event ordinal to a switch case number: ON_RESUME gets 1 and every other
 * event keeps 0.
 */
package app.norralix;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$n;

    static {
        int[] iArr = new int[androidx.lifecycle.Lifecycle.Event.values().length];
        // A NoSuchFieldError is ignored, so a runtime enum without ON_RESUME leaves every entry at
        // 0.
        try {
            iArr[androidx.lifecycle.Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$n = iArr;
    }
}
