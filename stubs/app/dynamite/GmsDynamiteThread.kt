// Stand-in for Play services' dynamite loader thread (Play services can't be had here): a thread
// that only waits, so that its context class loader stays reachable.
package app.dynamite

class GmsDynamiteThread(group: ThreadGroup, name: String) : Thread(group, name) {
    override fun run() {
        synchronized(this) {
            while (true) {
                (this as Object).wait()
            }
        }
    }
}
