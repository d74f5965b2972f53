// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package store;

import android.database.Cursor;

public final class SQLiteEventStore {
    public interface Function {
        Object apply(Object input);
    }

    /**
     * Leaves the cursor open; datatransport's version closes it after apply.
     */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        return function.apply(cursor);
    }
}
