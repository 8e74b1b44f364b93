package app.rand.base

import java.util.Random

/** Supplies the Random to draw from. */
abstract class RandomSource {
    /**
     * Each subclass decides which Random is returned.
     */
    abstract val random: Random
}
