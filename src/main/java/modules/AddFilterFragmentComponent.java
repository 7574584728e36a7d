/*
 * Subcomponent without modules, so an AddFilterFragment gets only what the parent graph binds; its
 * Factory builds one per instance.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.AddFilterFragment;

/**
 * Injects AddFilterFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface AddFilterFragmentComponent extends AndroidInjector<AddFilterFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddFilterFragment> {
    }
}
