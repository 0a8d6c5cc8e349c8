/*
 * Acts as one of two callbacks chosen by kind: kind 0 records a "readmanage_bk" tracking event,
 * and any other kind copies a layout's measured size and its toRoot(0L) result into two Compose
 * states.
 */
package app.installreferrer

import geometry.Position
import layout.Coordinates
import pdf.tasks.UseCaseScope
import androidx.compose.runtime.MutableState
import tracking.track
import units.BoxedSize

class SettingsUpdateAction(
    val kind: Int,
    val source: Any?,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val useCase = p1 as UseCaseScope
                // The supplied number is truncated, so 3.7 becomes "3".
                val readmanage = (source as () -> Number)().toLong().toString()
                // "1" when target is a non-empty string, "2" when it is null or empty.
                val readmanage1 = if (((target as String?)?.isNotEmpty()) == true) "1" else "2"

                useCase.track(
                    action = "readmanage_bk",
                    params = mapOf(
                        "readmanage" to readmanage,
                        "readmanage1" to readmanage1,
                    ),
                )
            }

            else -> {
                val coordinates = p1 as Coordinates
                val packedSize = coordinates.measuredSize()

                (source as MutableState<BoxedSize>).value = BoxedSize(packedSize)
                val packedPosition = coordinates.toRoot(0L)

                (target as MutableState<Position>).value = Position(packedPosition)
            }
        }
    }
}
