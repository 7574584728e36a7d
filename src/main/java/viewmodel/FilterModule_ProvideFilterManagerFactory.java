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
public final class FilterModule_ProvideFilterManagerFactory implements Factory<ListViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider;

    public FilterModule_ProvideFilterManagerFactory(
            Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    @Override
    public ListViewModelFactory get() {
        return provideFilterManager(creatorsProvider.get());
    }

    public static FilterModule_ProvideFilterManagerFactory create(
            Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> creatorsProvider) {
        return new FilterModule_ProvideFilterManagerFactory(creatorsProvider);
    }

    public static ListViewModelFactory provideFilterManager(
            Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>> creators) {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = Collections.unmodifiableMap(creators);
        return Preconditions.checkNotNullFromProvides(new ListViewModelFactory(map));
    }
}
