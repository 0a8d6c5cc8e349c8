/*
 * Holds two iteration modes behind one Iterator, picked by the constructor. Map mode starts at
 * owner and moves to each value's next link, stopping after as many elements as the map holds.
 * Generator mode fetches lazily, with index -2 before the seed is taken, -1 after a value was
 * returned, 0 at the end and 1 while a value waits.
 */
package app.persistent

import sequences.GeneratorSequence

/**
 * Iterates either the elements of a persistent set by following the links stored in its map (kind 0),
 * or the values produced by a generator sequence (kind 1).
 */
class PersistentSetIterator : Iterator<Any?> {
    val kind: Int
    val source: Any
    var current: Any?
    var index: Int

    constructor(owner: Any?, map: Map<*, *>) {
        this.kind = 0
        this.source = map
        this.current = owner
        this.index = 0
    }

    constructor(generator: GeneratorSequence) {
        this.kind = 1
        this.source = generator
        this.index = -2
        this.current = null
    } // index == -2

    fun computeNext() {
        val g = source as GeneratorSequence
        // The first fetch takes the seed, later ones derive from the last value, and a null ends
        // the sequence.
        val next = if (index == -2) g.seed() else g.next(current!!)
        current = next
        index = if (next != null) 1 else 0 // 0 == nothing / 1 == has elem
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as Map<*, *>).size
        else -> {
            if (index < 0) computeNext()
            index == 1
        }
    }

    override fun next(): Any? = when (kind) {
        0 -> {
            if (!hasNext()) throw NoSuchElementException()
            val element = current
            index++
            val v = (source as Map<*, *>)[element]
                ?: throw java.util.ConcurrentModificationException(
                    "Hash code of an element ($element) has changed after it was added to the persistent set."
                )
            current = (v as Links).next
            element
        }
        else -> {
            if (index < 0) computeNext()
            if (index == 0) throw NoSuchElementException()
            val r = current!!
            // Marking the value as consumed makes the next call fetch again.
            index = -1
            r
        }
    }
}
