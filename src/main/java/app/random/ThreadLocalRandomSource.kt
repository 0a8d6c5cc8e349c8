/*
 * Supplies the java.util.Random returned by its holder's get().
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomSource(0) {

    val threadLocal = ThreadLocalRandomHolder(0)
    override fun getRandom(): Random = threadLocal.get()
}
