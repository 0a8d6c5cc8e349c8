/*
 * Interface that produces a VectorSpec for a given converter input.
 */
package app.animation

/** Builds the vector spec that runs an animation spec for a converter. */
interface SpecFactory {
    fun create(input: SpecInput): VectorSpec
}
