// Stand-in for a renamed background worker (renamed package), for compilation only.
package core;

public class Worker {
    public static final class Settings {
        public static Object value;
    }

    public void start() {
    }
}
