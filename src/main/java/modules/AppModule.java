/*
 * Supplies Gson, the executors and DataRepository to Dagger. Gson is unscoped, so every request
 * makes a new instance. The executors and the repository are singletons. The repository is built
 * from the user repository, the account provider, the executors and the five DAOs that
 * DatabaseModule exposes, passed in constructor order.
 */
package modules;

import api.UserAccountProvider;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;
import app.data.DataRepository;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.weldetia.dsbmobile.global.AppExecutors;

import javax.inject.Singleton;

import repository.UserRepository;

/**
 * Application-wide objects: the Gson used by the API clients, the executors and the repository.
 */
@Module
public class AppModule {

    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    AppExecutors provideAppExecutors() {
        return AppExecutors.getInstance();
    }

    @Provides
    @Singleton
    DataRepository provideRepository(UserRepository userRepository, UserAccountProvider accountProvider,
            AppExecutors executors, TimetableDaoBase timetableDao, DocumentSync documentDao,
            NewsSyncer newsDao, FilterDao filterDao, BaseDao baseDao) {
        return new DataRepository(userRepository, accountProvider, executors, timetableDao, documentDao,
                newsDao, filterDao, baseDao);
    }
}
