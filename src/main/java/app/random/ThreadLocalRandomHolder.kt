/*
 * Each thread gets a fresh Random on its first get(), so draws are not shared across threads.
 */
package app.random

import java.util.Random

/** One java.util.Random per thread; [kind] is kept for the holders that share this class. */
class ThreadLocalRandomHolder(val kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
