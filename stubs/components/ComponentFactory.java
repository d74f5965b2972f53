// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package components;

public interface ComponentFactory {
    default Object create(ComponentContainer container) {
        return null;
    }

    default Object provideComponent(HttpClient client) {
        return null;
    }
}
