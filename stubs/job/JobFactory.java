// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package job;

public final class JobFactory implements inject.Provider {
    public JobFactory(Object p1, Object p2, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
