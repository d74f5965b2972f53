// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package lifecycle;

public class NoopLifecycle {
}
