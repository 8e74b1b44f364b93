package app.rand.base

import java.util.Random

/** One Random per thread. */
class RandomStorage(@JvmField val kind: Int) : ThreadLocal<Any>() {
    /**
     * Each thread gets its own Random on its first get(); kind plays no part here.
     */
    override fun initialValue(): Any = Random()
}
