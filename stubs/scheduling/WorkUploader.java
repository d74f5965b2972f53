// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package scheduling;

import storage.EventStore;

public final class WorkUploader {
    public EventStore eventStore;
}
