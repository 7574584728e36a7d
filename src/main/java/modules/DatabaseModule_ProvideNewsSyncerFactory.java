/*
 * Creates NewsSyncer objects for injection. create stores the module and the database provider,
 * and each get() feeds a fresh provider lookup into DatabaseModule.provideNewsSyncer.
 */
package modules;

import app.dao.NewsSyncer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the NewsSyncer of DatabaseModule.provideNewsSyncer, as generated code would.
 */
public final class DatabaseModule_ProvideNewsSyncerFactory implements Factory<NewsSyncer> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideNewsSyncerFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Nothing is remembered: two calls mean two module calls and two database lookups.
     */
    @Override
    public NewsSyncer get() {
        return provideNewsSyncer(module, databaseProvider.get());
    }

    public static DatabaseModule_ProvideNewsSyncerFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideNewsSyncerFactory(module, databaseProvider);
    }

    /**
     * A null from provideNewsSyncer becomes a NullPointerException; any other value passes through
     * unchanged.
     */
    public static NewsSyncer provideNewsSyncer(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideNewsSyncer(database));
    }
}
