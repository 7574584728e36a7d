package de.weldetia.dsbmobile.global;

import androidx.room.RoomDatabase;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;

/**
 * Each DAO getter is implemented lazily in AppDatabase_Impl. The return type, not the method name,
 * identifies which DAO you get.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TimetableDaoBase getContentDao();
    public abstract DocumentSync getTimetableDao();
    public abstract FilterDao getDocumentDao();
    public abstract BaseDao getFilterDao();
    public abstract NewsSyncer getNewsDao();
}
