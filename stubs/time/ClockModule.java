// Stand-in for a renamed class of Google datatransport, for compilation only.
package time;

public final class ClockModule implements provider.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Instance {
        public static final ClockModule INSTANCE = new ClockModule();
    }
}
