// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package components;

import java.util.Set;

public final class LazyValueSet {
    public Set values;
    public Set pending;
}
