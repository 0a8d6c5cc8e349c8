// Stand-in for the data-transport runtime's clock module (Play services' transport, not here):
// instance is the wall clock.
package app.time

object ClockFactory {
    val instance: Clock = object : Clock {
        override fun getTime(): Long = System.currentTimeMillis()
    }
}
