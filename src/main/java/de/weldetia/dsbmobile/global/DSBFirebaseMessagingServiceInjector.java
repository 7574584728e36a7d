package de.weldetia.dsbmobile.global;

import app.data.DataRepository;

public final class DSBFirebaseMessagingServiceInjector {

    /**
     * Sets an instance of {@link ListView}.
     *
     * @param t          the instance of {@link DSBFirebaseMessagingService} to inject {@link ListView} into.
     * @param repository the instance of {@link ListView}.
     */
    public static void injectRepository(DSBFirebaseMessagingService t, DataRepository repository) {
        // Sets the field directly; it must run before the service's token callback uses
        // repository.
        t.repository = repository;
    }

}
