// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package app.component;

public final class WorkerProvider implements inject.Provider {
    public WorkerProvider(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
