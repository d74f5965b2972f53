/*
 * Both nextInt forms call getRandom anew for each draw and forward to the java.util.Random it
 * returns.
 */
package random

import java.util.Random

abstract class RandomBase : RandomSource() {

    abstract fun getRandom(): Random

    final override fun nextInt(): Int {
        return getRandom().nextInt()
    }

    final override fun nextInt(bound: Int): Int {
        return getRandom().nextInt(bound)
    }
}
