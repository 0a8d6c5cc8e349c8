package markers

/** Names the artificial "_COROUTINE." stack frame that marks a coroutine boundary. */
class ArtificialFrame
