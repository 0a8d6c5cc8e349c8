package i

/** Bridge: ActivityResultLauncher under its obfuscated name. */
typealias c_2<I> = androidx.activity.result.ActivityResultLauncher<I>
