package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

/**
 * Injects UserManagerFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface UserManagerFragmentComponent extends AndroidInjector<UserManagerFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserManagerFragment> {
    }
}
