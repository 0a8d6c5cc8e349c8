// Stand-in for the data-transport runtime's event Priority (Play services' transport, not here).
package app.transport

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }
