// Stand-in for the Kotlin standard library's random platform plumbing (renamed package), for compilation only.
package platform;

import random.RandomSource;

public abstract class PlatformBase {
    public abstract RandomSource createImpl();

    public RandomSource defaultRandom() {
        return createImpl();
    }
}
