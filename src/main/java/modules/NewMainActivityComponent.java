/*
 * Injects one NewMainActivity at a time. Factory.create binds the given activity into a new
 * subcomponent, which then fills its fields.
 */
package modules;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

/**
 * Injects NewMainActivity; the application graph keys its factory by that class.
 */
@Subcomponent
public interface NewMainActivityComponent extends AndroidInjector<NewMainActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMainActivity> {
    }
}
