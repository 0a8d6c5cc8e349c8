/*
 * readResolve replaces a deserialized copy, so deserializing yields Random2.Default rather than a
 * new object.
 */
package app.random

import java.io.Serializable

/** What a serialized default random stands for: reading it back gives the default again. */
object SerializedRandom : Serializable {
    private fun readResolve(): Any = Random2.Default
}
