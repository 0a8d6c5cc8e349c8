/*
 * Both functions convert a count from the source unit to the target unit through each unit's
 * timeUnit, and do it identically.
 */
package app.time

fun convertTime(value:Long,sourceUnit:DurationUnit,targetUnit:DurationUnit):Long=targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
fun convertDuration(value:Long,sourceUnit:DurationUnit,targetUnit:DurationUnit):Long=targetUnit.timeUnit.convert(value, sourceUnit.timeUnit)
