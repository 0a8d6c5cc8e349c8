package androidx.lifecycle;

/** Bridge: Lifecycle.Event under its obfuscated name, for the decompiled WhenMappings. */
public final class n {
    public static final Lifecycle.Event ON_RESUME = Lifecycle.Event.ON_RESUME;

    private n() {
    }

    public static Lifecycle.Event[] values() {
        return Lifecycle.Event.values();
    }
}
