// Stand-in for Dagger's InstanceFactory (renamed), for compilation only.
package di;

public final class InstanceProvider implements inject.Provider {
    public static InstanceProvider of(Object instance) {
        // The instance is ignored, so get always returns null, unlike Dagger's InstanceFactory,
        // which returns it.
        return new InstanceProvider();
    }

    @Override
    public Object get() {
        return null;
    }
}
