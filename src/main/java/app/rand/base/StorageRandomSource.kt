/*
 * Supplies the value held in a RandomStorage created with 0, cast to Random.
 */
package app.rand.base

import java.util.Random

class StorageRandomSource : RandomSource() {
    @JvmField
    val storage: RandomStorage = RandomStorage(0)
    override val random: Random
        get() = storage.get() as Random
}
