/*
 * For each NewsFragment, the Factory builds a subcomponent seeded with that fragment; its inject
 * method sets the fragment's injected members.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.NewsFragment;

/**
 * Injects NewsFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface NewsFragmentComponent extends AndroidInjector<NewsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFragment> {
    }
}
