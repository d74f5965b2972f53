// Stand-in for datatransport's synchronization guard (renamed package), for compilation only.
package sync;

public final class SyncGuard {
    public interface CriticalSection<T> {
        T execute();
    }
}
