package app.ads2

/** How long one request may take, in seconds; 0 waits for the answer. */
data class TimeoutCount(val seconds: Int)
