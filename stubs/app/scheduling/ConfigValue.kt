// Stand-in for the data-transport runtime's per-priority scheduler settings (Play services'
// transport, not here): the delay, the longest allowed delay and the conditions, in ms.
package app.scheduling

data class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<SchedulerFlag>)
