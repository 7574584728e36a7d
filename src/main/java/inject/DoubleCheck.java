package inject;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of a
 * delegate {@link Provider} using a thread-safe double check.
 */
public final class DoubleCheck<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();

    // memoizing the result using double-checked locking
    private volatile Provider<T> factory;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider<T> factory) {
        this.factory = factory;
    }

    /**
     * Returns a {@code Provider} that caches the value from the given delegate
     * {@code Provider}
     *
     * @param delegate provider
     */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        Checks.checkNotNull(delegate);
        // Wrapping an existing DoubleCheck again would only add another lock, so it is returned as
        // is.
        return (delegate instanceof DoubleCheck) ? delegate : new DoubleCheck<>(delegate);
    }

    /**
     * A reentrant call from factory.get() on the same thread can already have set instance; an
     * identical object is accepted, a different one throws.
     */
    private static Object checkRecursive(Object oldValue, Object newValue) {
        // identity
        if (oldValue != UNINITIALIZED && oldValue != newValue) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + oldValue + " & "
                    + newValue + ". This is likely due to a circular dependency.");
        }
        return newValue;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Read the volatile once outside the lock, so only the first callers pay for
        // synchronization. A null from the factory is cached too.
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = factory.get();
                    instance = checkRecursive(instance, result);
                    // Null out the settable so it can be GC-ed since we've cached its
                    // result
                    // and will never call it again
                    factory = null;
                }
            }
        }
        return (T) result;
    }
}
