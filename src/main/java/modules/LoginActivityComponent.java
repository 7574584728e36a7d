/*
 * Subcomponent built per LoginActivity. The Factory is handed the activity, and the resulting
 * injector sets that activity's injected fields.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.LoginActivity;

/**
 * Injects LoginActivity; the application graph keys its factory by that class.
 */
@Subcomponent
public interface LoginActivityComponent extends AndroidInjector<LoginActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
