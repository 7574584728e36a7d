/*
 * One static call passes a ListViewModelFactory to any ViewModelFragment through
 * setViewModelFactory. The wildcard type lets it serve fragments of every view-model type.
 */
package fragments;

import app.ui.fragments.ViewModelFragment;
import app.viewmodel.ListViewModelFactory;

/**
 * Sets the view-model factory of the ViewModelFragment screens (home, filters, add filter), as a
 * generated members injector would.
 */
public final class SearchFragmentInjector {

    private SearchFragmentInjector() {
    }

    public static void injectViewModelFactory(ViewModelFragment<?> instance, ListViewModelFactory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }
}
