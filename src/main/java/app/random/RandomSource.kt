package app.random

import app.platform.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Each call returns the calling thread's generator; never hand it to another thread.
 */
class RandomSource : BaseRandom() {
    /**
     * Returns the [Random] of the current thread.
     */
    override fun random(): Random = ThreadLocalRandom.current()
}
