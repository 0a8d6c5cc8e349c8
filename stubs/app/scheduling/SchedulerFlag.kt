// Stand-in for the data-transport runtime's scheduler flags (Play services' transport, not here).
package app.scheduling

enum class SchedulerFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }
