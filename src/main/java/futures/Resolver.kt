package futures

/**
 * CallbackToFutureAdapter's Resolver as the merged callbacks implement it: attaches the completer
 * that finishes the future.
 */
interface Resolver {
    fun resolve(completer: Completer): Any
}
