package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;

/**
 * Injects UserEditFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface UserEditFragmentComponent extends AndroidInjector<UserEditFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserEditFragment> {
    }
}
