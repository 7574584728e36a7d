/*
 * Injects a PosterFragment. Factory.create takes the fragment, binds it as an instance, and
 * returns an injector for its @Inject fields.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.fragments.PosterFragment;

/**
 * Injects PosterFragment; the application graph keys its factory by that class.
 */
@Subcomponent
public interface PosterFragmentComponent extends AndroidInjector<PosterFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PosterFragment> {
    }
}
