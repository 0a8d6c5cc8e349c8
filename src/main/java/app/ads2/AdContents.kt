package app.ads2

/** One ad unit of a placement: its id and options (TimeoutCount, TypeContent, CacheTimeout). */
data class AdContents(
    val id: String,
    val otherContents: List<Any>
)
