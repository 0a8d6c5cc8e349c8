package coroutines

// Bridge: the made-up name of a suspended caller waiting for Unit
typealias PendingContinuation = kotlin.coroutines.Continuation<Unit>
