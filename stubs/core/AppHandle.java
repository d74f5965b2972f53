// Stand-in for FirebaseApp (renamed), for compilation only.
package core;

public final class AppHandle {
    public String name;

    public void ensureActive() {
    }

    public String persistenceKey() {
        return null;
    }
}
