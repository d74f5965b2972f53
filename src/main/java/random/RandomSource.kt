/*
 * Declares unbounded and bounded int draws; the companion Default fills both by forwarding to a
 * platform source.
 */
package random

import java.io.Serializable
import platform.Platforms

abstract class RandomSource {
    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    /** Serializable default instance that delegates to the platform's random source. */
    companion object Default : RandomSource(), Serializable {
        /**
         * Fetched once when the companion is initialized, then reused for every call.
         */
        private val defaultRandom: RandomSource = Platforms.current.defaultRandom()

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextInt(bound: Int): Int = defaultRandom.nextInt(bound)
    }
}
