package app.ads

/**
 * loadEmpty and loadUsed may be null; hasLoadEmpty treats an empty string the same as null.
 */
data class FuncCategory(
    val funcName: String,
    val loadEmpty: String?,
    val loadUsed: String?,
    val tbaValue: String
) {
    /** Whether [loadEmpty] is set and not empty. */
    fun hasLoadEmpty(): Boolean = !loadEmpty.isNullOrEmpty()

    /** Key of the placement's ad units in the remote config, and its log tag. */
    val fid: String get() = funcName
    val tag: String get() = funcName

    /** Placement code sent with the ad events (readmanage). */
    val source: String get() = tbaValue

    /** Set when a shown ad is to be replaced by a new load at once. */
    val autoLoadId: String? get() = loadUsed

    /** A neighbour that reloads when empty is also preloaded when a show finds nothing. */
    val enable: Boolean get() = hasLoadEmpty()
}
