/*
 * Turns the AppDatabase from databaseProvider into a BaseDao through
 * DatabaseModule.provideBaseDao. The graph can reach it through get() or through the static
 * provide method.
 */
package modules;

import app.dao.BaseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Provider;

/**
 * Provides the BaseDao of DatabaseModule.provideBaseDao, as generated code would.
 */
public final class DatabaseModule_ProvideBaseDaoFactory implements Factory<BaseDao> {
    private final DatabaseModule module;

    private final Provider<AppDatabase> databaseProvider;

    public DatabaseModule_ProvideBaseDaoFactory(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Fetches the database anew on every call; nothing is kept between calls.
     */
    @Override
    public BaseDao get() {
        return provideBaseDao(module, databaseProvider.get());
    }

    public static DatabaseModule_ProvideBaseDaoFactory create(DatabaseModule module, Provider<AppDatabase> databaseProvider) {
        return new DatabaseModule_ProvideBaseDaoFactory(module, databaseProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
     * BaseDao never reaches an injection site.
     */
    public static BaseDao provideBaseDao(DatabaseModule instance, AppDatabase database) {
        return Preconditions.checkNotNullFromProvides(instance.provideBaseDao(database));
    }
}
