/*
 * Each thread lazily gets its own java.util.Random, which the draws inherited from RandomBase then
 * use.
 */
package random

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    @JvmField
    val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override fun getRandom(): Random = implStorage.get()
}
