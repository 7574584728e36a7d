package de.weldetia.dsbmobile.global;

import app.data.DataRepository;

public final class DSBFirebaseMessagingServiceInjector {

    /**
     * Sets an instance of {@link DataRepository}.
     *
     * @param t          the instance of {@link DSBFirebaseMessagingService} to inject {@link DataRepository} into.
     * @param repository the instance of {@link DataRepository}.
     */
    public static void injectRepository(DSBFirebaseMessagingService t, DataRepository repository) {
        // Sets the field directly; it must run before the service's token callback uses
        // repository.
        t.repository = repository;
    }

}
