/*
 * Subcomponent whose inject fills the @Inject members of a HomeFragment; its Factory takes that
 * fragment as the seed instance.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.HomeFragment;

/**
 * Injects HomeFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface HomeFragmentComponent extends AndroidInjector<HomeFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
