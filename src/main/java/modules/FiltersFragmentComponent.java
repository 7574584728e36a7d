/*
 * dagger.android builds this once per FiltersFragment to inject its fields. Factory.create
 * receives the fragment and binds it into this subcomponent.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.FiltersFragment;

/**
 * Injects FiltersFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface FiltersFragmentComponent extends AndroidInjector<FiltersFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiltersFragment> {
    }
}
