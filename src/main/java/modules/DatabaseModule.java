/*
 * Builds one Room database, named by DATABASE_NAME, from the Application context and exposes five
 * DAO types from it. Each is a singleton, so all requests share one DAO instance. Every DAO
 * provider depends on provideAppDatabase, so the database is created on the first DAO request.
 */
package modules;

import android.app.Application;

import androidx.room.Room;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;

import dagger.Module;
import dagger.Provides;

import de.weldetia.dsbmobile.global.AppDatabase;

import javax.inject.Singleton;

/**
 * The Room database and its DAOs. AppDatabase's getter names don't match their DAOs, so each DAO
 * is taken from the getter that returns its type.
 */
@Module
public class DatabaseModule {
    /**
     * Changing this name opens a different file, leaving existing data behind in the old one.
     */
    static final String DATABASE_NAME = "app.db";

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Application application) {
        return Room.databaseBuilder(application, AppDatabase.class, DATABASE_NAME).build();
    }

    @Provides
    @Singleton
    TimetableDaoBase provideTimetableDao(AppDatabase database) {
        return database.getTimetableDao();
    }

    @Provides
    @Singleton
    DocumentSync provideDocumentSync(AppDatabase database) {
        return database.getDocumentDao();
    }

    @Provides
    @Singleton
    NewsSyncer provideNewsSyncer(AppDatabase database) {
        return database.getNewsDao();
    }

    @Provides
    @Singleton
    FilterDao provideFilterDao(AppDatabase database) {
        return database.getFilterDao();
    }

    @Provides
    @Singleton
    BaseDao provideBaseDao(AppDatabase database) {
        return database.getContentDao();
    }
}
