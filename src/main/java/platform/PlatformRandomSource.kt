/*
 * Hands out the calling thread's own ThreadLocalRandom, so each thread draws from its own
 * generator.
 */
package platform

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** The platform's thread-local generator (API 34 and up). */
class PlatformRandomSource(kind: Int) : RandomSource(kind) {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
