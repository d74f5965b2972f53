// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package storage;

import android.content.Context;

public final class FileStorage {
    public Context context;
    public String fileName;
}
