/*
 * Lets the frame loop drop a composition's recorded changes or its pending work separately.
 */
package app.notice

/** A composition the frame loop tracks: its recorded changes or its pending work can be dropped. */
interface TrackedItem {
    fun discardChanges()

    fun discardPending()
}
