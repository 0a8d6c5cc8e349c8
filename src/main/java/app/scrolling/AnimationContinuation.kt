package app.scrolling

/** The continuation a decompiled suspend call hands on by hand. */
typealias AnimationContinuation = kotlin.coroutines.Continuation<Any?>
