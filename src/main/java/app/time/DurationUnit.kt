/*
 * Adds a timeUnit property that converts through the public toTimeUnit, giving the matching
 * java.util.concurrent TimeUnit.
 */
package app.time

import java.util.concurrent.TimeUnit
import kotlin.time.toTimeUnit

/** The stdlib's duration unit; its own timeUnit property is internal to the stdlib. */
typealias DurationUnit = kotlin.time.DurationUnit

val DurationUnit.timeUnit: TimeUnit
    get() = toTimeUnit()
