/*
 * Yields the TimetableDaoBase from DatabaseModule.provideTimetableDao. The AppDatabase argument
 * comes from databaseProvider at call time, and the module instance is fixed when create builds
 * the factory.
 */
package modules;

import app.dao.TimetableDaoBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the TimetableDaoBase of DatabaseModule.provideTimetableDao, as generated code would.
 */
public final class DatabaseModule_ProvideTimetableDaoFactory implements Factory<TimetableDaoBase> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideTimetableDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Every call repeats the lookup and the module call; a scope, if any, is applied outside this
     * class.
     */
    @Override
    public TimetableDaoBase get() {
        return provideTimetableDao(module, databaseProvider.get());
    }

    public static DatabaseModule_ProvideTimetableDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideTimetableDaoFactory(module, databaseProvider);
    }

    /**
     * Null results fail fast with NullPointerException instead of being injected.
     */
    public static TimetableDaoBase provideTimetableDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideTimetableDao(database));
    }
}
