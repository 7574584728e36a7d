/*
 * Fills the injected members of a PushJobService. The Factory is given the service instance and
 * creates an injector bound to it.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.global.PushJobService;

/**
 * Injects PushJobService; the application graph keys its factory by that class.
 */
@Subcomponent
public interface PushJobServiceComponent extends AndroidInjector<PushJobService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PushJobService> {
    }
}
