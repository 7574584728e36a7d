/*
 * Abstract Room database that gives callers their five DAO objects through abstract getters, one
 * per data-access type, instead of building DAOs themselves.
 */
package de.weldetia.dsbmobile.global;

import androidx.room.RoomDatabase;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;

/**
 * Each DAO getter is implemented lazily in AppDatabase_Impl.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract TimetableDaoBase getTimetableDao();
    public abstract DocumentSync getDocumentDao();
    public abstract FilterDao getFilterDao();
    public abstract BaseDao getContentDao();
    public abstract NewsSyncer getNewsDao();
}
