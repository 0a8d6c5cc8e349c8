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
}
