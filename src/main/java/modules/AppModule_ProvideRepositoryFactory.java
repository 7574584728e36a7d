/*
 * Dagger factory for DataRepository. It holds the module and one Provider per constructor
 * dependency. On get it resolves each provider in the order DataRepository takes them, then calls
 * AppModule.provideRepository. Providers are resolved only when get runs, so building the factory
 * creates no DAO or database. The static create and provideRepository mirror the constructor and
 * get, for callers holding providers or ready values.
 */
package modules;

import api.UserAccountProvider;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;
import app.data.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppExecutors;

import javax.inject.Provider;

import repository.UserRepository;

/**
 * Provides the DataRepository of AppModule.provideRepository, as generated code would.
 */
public final class AppModule_ProvideRepositoryFactory implements Factory<DataRepository> {
    /**
     * The module whose provideRepository does the construction.
     */
    private final AppModule module;

    /**
     * Each Provider field supplies the argument in the same position of provideRepository.
     */
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<UserAccountProvider> accountProviderProvider;

    private final Provider<AppExecutors> executorsProvider;

    private final Provider<TimetableDaoBase> timetableDaoProvider;

    private final Provider<DocumentSync> documentDaoProvider;

    private final Provider<NewsSyncer> newsDaoProvider;

    private final Provider<FilterDao> filterDaoProvider;

    private final Provider<BaseDao> baseDaoProvider;

    /**
     * Only stores the module and providers; nothing is resolved here.
     */
    public AppModule_ProvideRepositoryFactory(AppModule module, Provider<UserRepository> userRepositoryProvider, Provider<UserAccountProvider> accountProviderProvider, Provider<AppExecutors> executorsProvider, Provider<TimetableDaoBase> timetableDaoProvider, Provider<DocumentSync> documentDaoProvider, Provider<NewsSyncer> newsDaoProvider, Provider<FilterDao> filterDaoProvider, Provider<BaseDao> baseDaoProvider) {
        this.module = module;
        this.userRepositoryProvider = userRepositoryProvider;
        this.accountProviderProvider = accountProviderProvider;
        this.executorsProvider = executorsProvider;
        this.timetableDaoProvider = timetableDaoProvider;
        this.documentDaoProvider = documentDaoProvider;
        this.newsDaoProvider = newsDaoProvider;
        this.filterDaoProvider = filterDaoProvider;
        this.baseDaoProvider = baseDaoProvider;
    }

    @Override
    public DataRepository get() {
        // Every call resolves all eight providers and builds a new DataRepository, so the
        // singleton scope must come from the component's caching.
        return provideRepository(module, userRepositoryProvider.get(), accountProviderProvider.get(), executorsProvider.get(), timetableDaoProvider.get(), documentDaoProvider.get(), newsDaoProvider.get(), filterDaoProvider.get(), baseDaoProvider.get());
    }

    public static AppModule_ProvideRepositoryFactory create(AppModule module, Provider<UserRepository> userRepositoryProvider, Provider<UserAccountProvider> accountProviderProvider, Provider<AppExecutors> executorsProvider, Provider<TimetableDaoBase> timetableDaoProvider, Provider<DocumentSync> documentDaoProvider, Provider<NewsSyncer> newsDaoProvider, Provider<FilterDao> filterDaoProvider, Provider<BaseDao> baseDaoProvider) {
        return new AppModule_ProvideRepositoryFactory(module, userRepositoryProvider, accountProviderProvider, executorsProvider, timetableDaoProvider, documentDaoProvider, newsDaoProvider, filterDaoProvider, baseDaoProvider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw, so callers never receive null.
     */
    public static DataRepository provideRepository(AppModule instance, UserRepository userRepository, UserAccountProvider accountProvider, AppExecutors executors, TimetableDaoBase timetableDao, DocumentSync documentDao, NewsSyncer newsDao, FilterDao filterDao, BaseDao baseDao) {
        return Preconditions.checkNotNullFromProvides(instance.provideRepository(userRepository, accountProvider, executors, timetableDao, documentDao, newsDao, filterDao, baseDao));
    }
}
