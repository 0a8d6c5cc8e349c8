/*
 * In c_2 these map to Canvas save and restore, so each i must match an earlier k.
 */
package l0

/** A canvas the drag shadow draws on (Compose's Canvas): k saves its state, i restores it. */
interface o_2 {
    fun k()

    fun i()
}
