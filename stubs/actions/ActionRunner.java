// Stand-in for a renamed retry helper's action (datatransport internals), for compilation only.
package actions;

public final class ActionRunner {
    public interface Action {
        Object apply(Object input);
    }
}
