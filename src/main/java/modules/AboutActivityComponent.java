/*
 * Subcomponent without modules whose Factory creates the injector for one AboutActivity instance.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.AboutActivity;

/**
 * Injects AboutActivity; the application graph keys its factory by that class.
 */
@Subcomponent
public interface AboutActivityComponent extends AndroidInjector<AboutActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutActivity> {
    }
}
