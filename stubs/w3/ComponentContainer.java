// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package w3;

import java.util.Set;

public interface ComponentContainer {
    Set setOf(Qualified qualified);
}
