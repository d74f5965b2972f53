// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package l3;

import java.util.Collections;
import java.util.List;

public final class RegularImmutableList {
    public static final List EMPTY = Collections.emptyList();
}
