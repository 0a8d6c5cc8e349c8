package lazylist

/** Bridge: LazyItemScope under a made-up name. */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope
