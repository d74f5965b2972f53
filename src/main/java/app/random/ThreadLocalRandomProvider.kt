package app.random

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * [RandomBase] backed by the current thread's ThreadLocalRandom.
 */
class ThreadLocalRandomProvider : RandomBase() {

    /**
     * Looked up on every access, so each calling thread gets its own generator.
     */
    override fun getRandom(): Random {
        return ThreadLocalRandom.current()
    }


}
