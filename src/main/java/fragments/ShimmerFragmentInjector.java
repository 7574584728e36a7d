/*
 * One static call hands a ListViewModelFactory to a ShimmerListFragment through its setter. The
 * private constructor leaves this as the only entry point.
 */
package fragments;

import app.ui.fragments.ShimmerListFragment;
import app.viewmodel.ListViewModelFactory;

/**
 * Sets the view-model factory of the ShimmerListFragment screens (plans, news, posters), as a
 * generated members injector would.
 */
public final class ShimmerFragmentInjector {

    private ShimmerFragmentInjector() {
    }

    public static void injectViewModelFactory(ShimmerListFragment instance, ListViewModelFactory viewModelFactory) {
        instance.setViewModelFactory(viewModelFactory);
    }
}
