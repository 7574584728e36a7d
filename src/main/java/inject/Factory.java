package inject;

import javax.inject.Provider;

/**
 * Fabrika dlya rezultata
 */
public interface Factory<T> extends Provider<T> {
}
