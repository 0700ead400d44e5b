package scoped.provider;

import inject.InstanceProvider;

/**
 * A Scoped Provider is a caching provider, it keeps the object and doesn't call delegate function on every {@link
 * #get} call. A Scoped Provider will get the object from the underlying provider only when the first get call occurs.
 */
public final class ScopedProvider implements InstanceProvider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object value;

    /**
    * Returns a provider that caches the instance from the given delegate provider.
    */
    public static InstanceProvider of(Provider delegate) {

        // Passing an existing ScopedProvider through unchanged keeps one cache rather than
        // stacking a second cache on top of it.
        if((Object) delegate instanceof ScopedProvider) return delegate;

        ScopedProvider scoped = new ScopedProvider();
        // The UNINITIALIZED sentinel, not null, marks the unresolved state, so a delegate that
        // returns null is still cached after the first call.
        scoped.value = UNINITIALIZED;
        scoped.delegate = delegate;
        return scoped;
    }

    @Override
    public Object get() {
        // A 2-field variant of Double Checked Locking.
        Object result = value;
        // The first read needs no lock because value is volatile; once it is resolved, get never
        // synchronizes again.
        if(result == UNINITIALIZED) {
            synchronized(this) {
                result = value;
                if(result == UNINITIALIZED) {
                    result = delegate.get();
                    // The delegate may call back into this provider and set value before
                    // returning, so value is read again here.
                    Object currentValue = value;
                    // Migrate from initializing to resolved state. Verify that reentrant invocation
                    // returns the same result.
                    if(currentValue != UNINITIALIZED && currentValue != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                        + "different results: " + currentValue + " & " + result + ". "
                        + "This is likely due to a circular dependency.");
                    }
                    // Writing value before delegate is cleared means any later reader finds the
                    // cached result and never reaches the null delegate.
                    value = result;
                    // Null out strong reference to delegate provider.
                    delegate = null;
                }
            }
        }
        return result;
    }
}
