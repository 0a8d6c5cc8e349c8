/*
 * Supplies a content-type function that returns null for every index.
 */
package G

/** Bridge: LazyDsl's statics; [i] is the default contentType of items, always null. */
object r_2 {
    @JvmField
    val i: (Int) -> Any? = { null }
}
