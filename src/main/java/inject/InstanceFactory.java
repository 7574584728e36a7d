/*
 * Factory holding one value fixed at creation and returning the same reference from every get
 * call.
 */
package inject;

/**
 * A {@link Factory} that always returns the same instance.
 */
public final class InstanceFactory<T> implements Factory<T> {
    private static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Rejects null through Checks.requireNonNull before wrapping.
     */
    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Checks.requireNonNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
