/*
 * Builds the ViewModel factory from the injected map of ViewModel classes to their creators. get
 * asks the provider for the current map and passes it to newInstance, which constructs the factory
 * from it. create and newInstance are the static entry points an injection graph calls instead of
 * the constructor.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;

import app.viewmodel.ListViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Provides the ViewModel factory over the graph's ViewModel map, as generated code would.
 */
public final class ListViewModelFactory_Factory implements Factory<ListViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider;

    public ListViewModelFactory_Factory(
            Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ListViewModelFactory get() {
        return newInstance(creatorsProvider.get());
    }

    public static ListViewModelFactory_Factory create(
            Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider) {
        return new ListViewModelFactory_Factory(creatorsProvider);
    }

    public static ListViewModelFactory newInstance(
            Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>> creators) {
        // unmodifiableMap gives a read-only view, not a copy, and widens the value type to
        // javax.inject.Provider, which ListViewModelFactory takes.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = Collections.unmodifiableMap(creators);
        // Throws if the constructed factory is null, so callers always receive an instance.
        return Preconditions.checkNotNullFromProvides(new ListViewModelFactory(map));
    }
}
