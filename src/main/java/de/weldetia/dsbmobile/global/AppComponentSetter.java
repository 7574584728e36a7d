package de.weldetia.dsbmobile.global;

import dagger.android.DispatchingAndroidInjector;

public final class AppComponentSetter {

    /**
     * Sets the injector that is used by the application.
     *
     * @param t         the application
     * @param component injector to be used by the application
     */
    public static void setComponent(App t, DispatchingAndroidInjector<Object> component) {
        // Writes the field directly, so this must run before anything reads the application's
        // injector.
        t.injector = component;
    }
}
