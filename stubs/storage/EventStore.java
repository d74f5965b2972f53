// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package storage;

import android.database.sqlite.SQLiteDatabase;

import encoding.Encoding;
import transport.EventContext;

/**
 * All queries answer null or false, touching no database.
 */
public final class EventStore {
    public interface DatabaseFunction {
        Object apply(Object arg);
    }

    public static Encoding ENCODING;

    public static Long findContextId(SQLiteDatabase database, EventContext context) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public boolean hasPendingEvents(EventContext context) {
        return false;
    }
}
