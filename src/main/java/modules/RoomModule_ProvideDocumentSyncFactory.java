package modules;

import app.dao.DocumentSync;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the DocumentSync of DatabaseModule.provideDocumentSync, as generated code would.
 */
public final class RoomModule_ProvideDocumentSyncFactory implements Factory<DocumentSync> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public RoomModule_ProvideDocumentSyncFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public DocumentSync get() {
        return provideDocumentSync(module, databaseProvider.get());
    }

    public static RoomModule_ProvideDocumentSyncFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new RoomModule_ProvideDocumentSyncFactory(module, databaseProvider);
    }

    public static DocumentSync provideDocumentSync(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideDocumentSync(database));
    }
}
