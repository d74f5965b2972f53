package app.platform

import app.random.ThreadLocalRandomProvider
import platform.PlatformBase
import random.RandomSource
import random.ThreadLocalRandomSource

open class PlatformSelector : PlatformBase() {

    final override fun createImpl(): RandomSource {
        val sdkInt = SdkIntHolder.sdkInt
        // An SDK level that cannot be read gets ThreadLocalRandomProvider, the same as level 34 or
        // higher.
        return if (sdkInt == null || sdkInt >= 34)
            ThreadLocalRandomProvider()
        else
            ThreadLocalRandomSource()
    }

    // Android SDK level read through reflection; null when it cannot be read or is not positive.
    object SdkIntHolder {
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }

}
