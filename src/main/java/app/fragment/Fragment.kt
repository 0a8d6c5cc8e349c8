package app.fragment

/** AndroidX's Fragment. */
typealias Fragment = androidx.fragment.app.Fragment
