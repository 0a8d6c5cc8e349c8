package async

/** Bridge: kotlinx.coroutines' Job under a made-up package. */
typealias Job = kotlinx.coroutines.Job
