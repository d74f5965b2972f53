// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package lifecycle;

public class LifecycleImpl {
    public LifecycleImpl(Lifecycle lifecycle, Worker worker) {
    }
}
