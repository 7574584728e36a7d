/*
 * Static helpers that assign each of LoginActivity's three dependencies through its public @Inject
 * setters. The calls only forward, so the caller picks the order and must finish them before the
 * activity uses a dependency, such as in tryAutoLogin.
 */
package de.weldetia.dsbmobile.ui.activities;

import app.data.DataRepository;

import dagger.android.DispatchingAndroidInjector;

import repository.UserRepository;

/**
 * Sets LoginActivity's injected members, as a generated members injector would.
 */
public final class LoginActivityInjector {

    private LoginActivityInjector() {
    }

    public static void injectUserRepository(LoginActivity instance, UserRepository userRepository) {
        instance.setUserRepository(userRepository);
    }

    public static void injectAndroidInjector(LoginActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.setAndroidInjector(androidInjector);
    }

    public static void injectRepository(LoginActivity instance, DataRepository repository) {
        instance.setRepository(repository);
    }
}
