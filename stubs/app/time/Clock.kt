// Stand-in for the data-transport runtime's Clock (Play services' transport, not here).
package app.time

interface Clock {
    fun getTime(): Long
}
