package de.weldetia.dsbmobile.global;

import app.data.DataRepository;

import sync.SyncRepository;

public final class PushJobServiceInjector {

    /**
     * Sets an instance of {@link DataRepository}.
     *
     * @param t          the instance of {@link PushJobService} to inject {@link DataRepository} into.
     * @param repository the instance of {@link DataRepository}.
     */
    public static void injectRepository(PushJobService t, DataRepository repository) {
        // Sets the field directly; it must run before the worker uses repository.
        t.repository = repository;
    }

    /**
     * Sets an instance of {@link SyncRepository}.
     *
     * @param t              the instance of {@link PushJobService} to inject {@link SyncRepository} into.
     * @param syncRepository the instance of {@link SyncRepository}.
     */
    public static void injectSyncRepository(PushJobService t, SyncRepository syncRepository) {
        // Sets the field directly; it must run before the worker uses syncRepository.
        t.syncRepository = syncRepository;
    }

}
