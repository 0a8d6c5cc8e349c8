package kotlin.collections;

import java.util.Map;
import kotlin.Pair;

/** Bridge for Kotlin's mapOf(vararg pairs) under its obfuscated holder name (W_2.f). */
public final class W_2 {
    private W_2() {}

    @SafeVarargs
    public static <K, V> Map<K, V> f(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
