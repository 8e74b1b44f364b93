/*
 * Supplies the calling thread's ThreadLocalRandom, so each thread uses its own generator.
 */
package app.rand.threadlocal

import app.rand.base.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
