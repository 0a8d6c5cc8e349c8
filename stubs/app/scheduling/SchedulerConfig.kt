// Stand-in for the data-transport runtime's SchedulerConfig (Play services' transport, not here):
// the clock and the settings per priority.
package app.scheduling

import app.time.Clock
import app.transport.Priority

class SchedulerConfig(val clock: Clock, val values: Map<Priority, ConfigValue>)
