// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package o4;

import java.util.Set;

public final class DefaultUserAgentPublisher {
    public DefaultUserAgentPublisher(Set libraryVersions, GlobalLibraryVersionRegistrar registrar) {
    }
}
