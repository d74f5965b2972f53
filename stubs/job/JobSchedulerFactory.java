// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package job;

public final class JobSchedulerFactory implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final JobSchedulerFactory INSTANCE = new JobSchedulerFactory();
    }
}
