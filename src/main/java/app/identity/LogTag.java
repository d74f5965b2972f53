package app.identity;

// Only referenced for its simple name as a log tag; never instantiated
public final class LogTag {
    /**
     * Throws NullPointerException, so any attempt to construct it fails.
     */
    public LogTag() {
        throw null;
    }
}
