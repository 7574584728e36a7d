/*
 * Adapts DatabaseModule.provideFilterDao to the Factory interface, building a FilterDao from
 * whichever AppDatabase databaseProvider yields.
 */
package modules;

import app.dao.FilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the FilterDao of DatabaseModule.provideFilterDao, as generated code would.
 */
public final class DatabaseModule_ProvideFilterDaoFactory implements Factory<FilterDao> {
    /**
     * Shared by every get() call; the module is never replaced after construction.
     */
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideFilterDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Makes one module call per get().
     */
    @Override
    public FilterDao get() {
        return provideFilterDao(module, databaseProvider.get());
    }

    public static DatabaseModule_ProvideFilterDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideFilterDaoFactory(module, databaseProvider);
    }

    /**
     * The module result is checked for null here, so get() either returns a FilterDao or throws
     * NullPointerException.
     */
    public static FilterDao provideFilterDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterDao(database));
    }
}
