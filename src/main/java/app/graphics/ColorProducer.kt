/*
 * Supplies a packed colour each time it is asked for one.
 */
package app.graphics

/** Produces a packed colour on demand (16 when it has none). */
interface ColorProducer {
    fun produceColor(): Long
}
