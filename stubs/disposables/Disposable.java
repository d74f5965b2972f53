// Stand-in for a disposable subscription handle (renamed package), for compilation only.
package disposables;

public interface Disposable {
    Disposable NONE = () -> { };

    void dispose();
}
