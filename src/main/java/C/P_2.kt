package C

/** Bridge: Compose's scroll Orientation under its obfuscated name. */
typealias P_2 = androidx.compose.foundation.gestures.Orientation
