package de.weldetia.dsbmobile.global;

import e9.c_2;

public final class AppComponentSetter {

    /**
     * Sets the injector that is used by the application.
     *
     * @param t         the application
     * @param component injector to be used by the application
     */
    public static void setComponent(App t, c_2<Object> component) {
        // Writes the field directly, so this must run before anything reads the application's
        // injector.
        t.injector = component;
    }
}
