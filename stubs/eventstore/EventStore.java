// Stand-in for the datatransport SQLite event store (renamed package), for compilation only.
package eventstore;

import format.PayloadFormat;

public class EventStore {
    public static final PayloadFormat DEFAULT_FORMAT = new PayloadFormat();
    public Clock clock;

    public interface DatabaseFunction {
        Object apply(Object input);
    }

    public interface Clock {
        long getTime();
    }
}
