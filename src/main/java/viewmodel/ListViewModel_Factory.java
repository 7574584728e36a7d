/*
 * Supplies a ListViewModel on each get call. It pulls a DataRepository from the injected provider
 * every time and hands it to the constructor through newInstance; create wraps a provider into
 * this factory.
 */
package viewmodel;

import app.data.DataRepository;
import app.viewmodel.ListViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the ListViewModel from the repository, as generated code would for its constructor.
 */
public final class ListViewModel_Factory implements Factory<ListViewModel> {
    private final Provider<DataRepository> repositoryProvider;

    public ListViewModel_Factory(Provider<DataRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ListViewModel get() {
        // Each call builds a new view model; whether the repository is shared depends on how the
        // provider is scoped.
        return newInstance(repositoryProvider.get());
    }

    public static ListViewModel_Factory create(Provider<DataRepository> repositoryProvider) {
        return new ListViewModel_Factory(repositoryProvider);
    }

    public static ListViewModel newInstance(DataRepository repository) {
        return new ListViewModel(repository);
    }
}
