package kotlin.collections;

import java.util.Map;

import kotlin.Pair;

/** Bridge: kotlin.collections.MapsKt under an obfuscated name; b(pair) is mapOf(pair). */
public final class V_2 {
    private V_2() {
    }

    public static <K, V> Map<K, V> b(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
