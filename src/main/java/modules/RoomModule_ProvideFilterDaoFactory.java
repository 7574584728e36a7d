package modules;

import app.dao.FilterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the FilterDao of DatabaseModule.provideFilterDao, as generated code would.
 */
public final class RoomModule_ProvideFilterDaoFactory implements Factory<FilterDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public RoomModule_ProvideFilterDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public FilterDao get() {
        return provideFilterDao(module, databaseProvider.get());
    }

    public static RoomModule_ProvideFilterDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new RoomModule_ProvideFilterDaoFactory(module, databaseProvider);
    }

    public static FilterDao provideFilterDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideFilterDao(database));
    }
}
