// Stand-in for a renamed local store (datatransport internals), for compilation only.
package store;

public class LocalStore {
    public Object fetch() {
        return null;
    }
}
