// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package data;

public class Listener {
    public Listener(DataStore dataStore, env.Environment environment, core.Feed feed) {
    }
}
