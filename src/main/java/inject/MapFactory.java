package inject;

import java.util.Map;

import javax.inject.Provider;

/**
 * An immutable map {@link Factory} implementaion used to get
 * a {@link Map} whose values are of type {@link Provider}
 * @param <K> key map type
 * @param <V> value map type
 * @see AbstractMapProvider
 */
public final class MapFactory<K, V> extends AbstractMapProvider<K, V, Provider<V>> {
	private MapFactory(Map<K, Provider<V>> providers) {
		super(providers);
	}

	/**
	 * Returns a new MapFactoryBuilder with the expected size
	 *
	 * @param size expected number of entries
	 * @return new MapFactoryBuilder
	 */
	public static <K, V> MapFactoryBuilder<K, V> builder(int size) {
		return new MapFactoryBuilder<>(size);
	}

	/**
	 * Returns the map of providers
	 *
	 * @return the provider map
	 */
	@Override
	public Map<K, Provider<V>> get() {
		// Returns the same unmodifiable map every time; the providers themselves are not invoked.
		return getProviders();
	}

	/**
	 * Builder for {@link MapFactory}
	 * @param <K> key map type
	 * @param <V> value map type
	 */

	public static final class MapFactoryBuilder<K, V> extends AbstractMapProvider.MapBuilder<K, V, Provider<V>> {
		private MapFactoryBuilder(int size) {
			super(size);
		}

		/**
		 * Creates the {@link MapFactory}.
		 */

		public MapFactory<K, V> build() {
			// The builder's map is wrapped, not copied, so putProvider after build also changes
			// built factories.
			return new MapFactory<>(providers);
		}

		/**
		 * Typed wrapper over put so chained calls keep the MapFactoryBuilder type.
		 */
		public MapFactoryBuilder<K, V> putProvider(K key, Provider<V> providerOfValue) {
			super.put(key, providerOfValue);
			return this;
		}
		
	}
}
