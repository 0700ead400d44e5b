// Stand-in for the DI provider interface (javax.inject.Provider / Dagger's, R8-renamed): one
// method that callers name get or provide; an implementation overrides either.
package inject;

public interface InstanceProvider {
    default Object get() { return provide(); }

    default Object provide() { return get(); }
}
