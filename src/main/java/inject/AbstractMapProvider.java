package inject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Abstract Provider that returns a Map {@code Key->Value}.
 *
 * @param <K>  key type
 * @param <V>  type supplied by the map's providers
 * @param <V2> value type of the provided map
 */
abstract class AbstractMapProvider<K, V, V2> implements Factory<Map<K, V2>> {
    private final Map<K, Provider<V>> providers;

    AbstractMapProvider(Map<K, Provider<V>> providers) {
        // unmodifiableMap wraps without copying, so later changes to the passed map remain visible
        // through providers.
        this.providers = Collections.unmodifiableMap(providers);
    }

    final Map<K, Provider<V>> getProviders() {
        return providers;
    }

    /**
     * Abstract builder base class for {@link AbstractMapProvider}.
     *
     */
    public abstract static class MapBuilder<K, V, V2> {
        final LinkedHashMap<K, Provider<V>> providers;

        MapBuilder(int size) {
            providers = CollectionFactory.newLinkedHashMap(size);

        }

        /**
         * LinkedHashMap keeps put order; a repeated key replaces the earlier provider but keeps
         * its first position.
         */
        MapBuilder<K, V, V2> put(K key, Provider<V> providerOfValue) {
            providers.put(Checks.requireNonNull(key, "key"), Checks.requireNonNull(providerOfValue, "provider"));
            return this;
        }
    }
}
