/*
 * Supplies DocumentSync by passing the AppDatabase from databaseProvider to
 * DatabaseModule.provideDocumentSync, together with the module instance held since construction.
 */
package modules;

import app.dao.DocumentSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the DocumentSync of DatabaseModule.provideDocumentSync, as generated code would.
 */
public final class DatabaseModule_ProvideDocumentSyncFactory implements Factory<DocumentSync> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideDocumentSyncFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Resolves databaseProvider on each call before delegating, so the database's lifetime is
     * whatever that provider gives.
     */
    @Override
    public DocumentSync get() {
        return provideDocumentSync(module, databaseProvider.get());
    }

    public static DatabaseModule_ProvideDocumentSyncFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideDocumentSyncFactory(module, databaseProvider);
    }

    /**
     * Also usable without a factory instance. A null from the module ends in NullPointerException
     * rather than being injected.
     */
    public static DocumentSync provideDocumentSync(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentSync(database));
    }
}
