package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.ui.fragments.ShimmerListFragment;

/**
 * Injects ShimmerListFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface ShimmerListFragmentComponent extends AndroidInjector<ShimmerListFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ShimmerListFragment> {
    }
}
