/*
 * Subcomponent that fills PlansFragment's injected fields. Its Factory is given the fragment
 * instance and returns the injector bound to it.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.PlansFragment;

/**
 * Injects PlansFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface PlansFragmentComponent extends AndroidInjector<PlansFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PlansFragment> {
    }
}
