/*
 * Each call returns a new, empty, mutable ArrayList typed as Collection, so callers depend only on
 * the Collection interface.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Creates the mutable collections that hold pending work and listeners.
 */
public final class CollectionFactory {

    private CollectionFactory() {
    }

    public static <T> Collection<T> newCollection() {
        return new ArrayList<>();
    }
}
