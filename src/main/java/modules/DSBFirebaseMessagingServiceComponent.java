/*
 * Subcomponent without modules whose Factory creates the injector for one
 * DSBFirebaseMessagingService instance.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.global.DSBFirebaseMessagingService;

/**
 * Injects DSBFirebaseMessagingService; the application graph keys its factory by that class.
 */
@Subcomponent
public interface DSBFirebaseMessagingServiceComponent extends AndroidInjector<DSBFirebaseMessagingService> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DSBFirebaseMessagingService> {
    }
}
