/*
 * Static helpers that hand NewMainActivity its dependencies through the activity's setters, one
 * method per injected member. Each method only forwards its argument, so the caller supplies the
 * instances and decides the order.
 */
package activities;

import app.data.DataRepository;

import dagger.android.DispatchingAndroidInjector;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

import repository.UserRepository;

/**
 * Sets NewMainActivity's injected members, as a generated members injector would.
 */
public final class MainActivityInjector {

    private MainActivityInjector() {
    }

    public static void injectAndroidInjector(NewMainActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.setAndroidInjector(androidInjector);
    }

    public static void injectUserRepository(NewMainActivity instance, UserRepository userRepository) {
        instance.setUserRepository(userRepository);
    }

    public static void injectRepository(NewMainActivity instance, DataRepository repository) {
        // The DataRepository is passed to setSessionManager, not to a setter named after the
        // repository.
        instance.setSessionManager(repository);
    }
}
