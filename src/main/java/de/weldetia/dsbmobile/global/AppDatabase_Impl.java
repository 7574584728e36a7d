/*
 * Concrete Room database at schema version 13, managing six tables. Five content tables share one
 * 12-column layout keyed on (id, guid), and a filter table is keyed on (name, schoolID, category).
 * createOpenHelper wires a delegate that creates, drops and validates these tables when SQLite
 * opens the file. The invalidation tracker and clearAllTables work on the same six table names.
 * Each DAO is built on first request and then reused, guarded by double-checked locking on
 * volatile fields.
 */
package de.weldetia.dsbmobile.global;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.BaseDao;
import app.dao.ContentDaoImpl;
import app.dao.DocumentDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.FilterDaoImpl;
import app.dao.NewsDaoImpl;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;
import app.dao.TimetableDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each field stays null until its getter first runs and keeps the same instance afterwards.
     * volatile lets the unlocked fast-path read see an instance that was fully built under the
     * lock.
     */
    private volatile TimetableDaoBase timetableDao;
    private volatile DocumentSync documentDao;
    private volatile FilterDao filterDao;
    private volatile BaseDao contentDao;
    private volatile NewsSyncer newsDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper receives the delegate at version 13 plus two hash strings. The first is
        // the same value createAllTables writes into room_master_table, and RoomOpenHelper
        // compares it with the stored value when the database opens.
        final SupportSQLiteOpenHelper.Callback openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(13) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS makes each statement a no-op for tables already present. The
                // composite key lets one id appear more than once under different guid values.
                // `index` is backtick-quoted because INDEX is an SQL keyword.
                db.execSQL("CREATE TABLE IF NOT EXISTS `timetables` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                // Same column layout and key as `timetables`; a change to the shared columns must
                // be made in all five CREATE statements and in the matching validation blocks.
                db.execSQL("CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `start_content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                // The three-part key lets the same filter name exist for several schools or
                // categories. isSelected and isCustom are booleans stored as INTEGER.
                db.execSQL("CREATE TABLE IF NOT EXISTS `filter` (`name` TEXT NOT NULL, `schoolID` INTEGER NOT NULL, `category` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, PRIMARY KEY(`name`, `schoolID`, `category`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps a single row holding the schema hash, so
                // the hash can be overwritten but never duplicated.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '202f91c3fb865dc6beae46a4718c76e2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Removes all six tables and every row in them. The callbacks are told afterwards
                // through onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `timetables`");
                db.execSQL("DROP TABLE IF EXISTS `documents`");
                db.execSQL("DROP TABLE IF EXISTS `news`");
                db.execSQL("DROP TABLE IF EXISTS `content`");
                db.execSQL("DROP TABLE IF EXISTS `start_content`");
                db.execSQL("DROP TABLE IF EXISTS `filter`");
                // mCallbacks is null when no callbacks were registered on the database builder, so
                // each loop checks it first.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            // Only notifies the registered callbacks; the tables themselves are created in createAllTables.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            // The opened database is stored in mDatabase before internalInitInvalidationTracker and
            // the callbacks run, so both already see it.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            // Nothing runs after migrations for this schema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before migrating; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of each table, reads the real one with TableInfo.read
                // and compares them. In each Column the fourth argument is the primary-key
                // position: here 1 for id, 2 for guid and 0 for every other column. notNull is
                // true for the key columns and the INTEGER columns.
                final HashMap<String, TableInfo.Column> _columnsTimetables = new HashMap<String, TableInfo.Column>(12);
                _columnsTimetables.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsTimetables.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _columnsTimetables.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                // The expected table has no foreign keys and no indices, so these sets stay empty.
                final HashSet<TableInfo.ForeignKey> _foreignKeysTimetables = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTimetables = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTimetables = new TableInfo("timetables", _columnsTimetables, _foreignKeysTimetables, _indicesTimetables);
                final TableInfo _existingTimetables = TableInfo.read(db, "timetables");
                // The first table that does not match ends validation with a message naming the
                // table, its model class, and the expected and found structure; tables after it
                // are not checked.
                if (!_infoTimetables.equals(_existingTimetables)) {
                    return new RoomOpenHelper.ValidationResult(false, "timetables(de.weldetia.dsbmobile.data.models.Timetable).\n"
                            + " Expected:\n" + _infoTimetables + "\n"
                            + " Found:\n" + _existingTimetables);
                }
                // Same check as for timetables, applied to documents. Column names, types,
                // nullability and key positions must match the CREATE statement exactly.
                final HashMap<String, TableInfo.Column> _columnsDocuments = new HashMap<String, TableInfo.Column>(12);
                _columnsDocuments.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsDocuments.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _columnsDocuments.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDocuments = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDocuments = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDocuments = new TableInfo("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
                final TableInfo _existingDocuments = TableInfo.read(db, "documents");
                if (!_infoDocuments.equals(_existingDocuments)) {
                    return new RoomOpenHelper.ValidationResult(false, "documents(de.weldetia.dsbmobile.data.models.Document).\n"
                            + " Expected:\n" + _infoDocuments + "\n"
                            + " Found:\n" + _existingDocuments);
                }
                // Same check for the news table.
                final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(12);
                _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsNews.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsNews.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsNews.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsNews.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _columnsNews.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _columnsNews.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsNews.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _columnsNews.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _columnsNews.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _columnsNews.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
                final TableInfo _existingNews = TableInfo.read(db, "news");
                if (!_infoNews.equals(_existingNews)) {
                    return new RoomOpenHelper.ValidationResult(false, "news(de.weldetia.dsbmobile.data.models.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                // Same check for the content table.
                final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(12);
                _columnsContent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsContent.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsContent.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsContent.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsContent.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _columnsContent.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _columnsContent.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsContent.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _columnsContent.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _columnsContent.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _columnsContent.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoContent = new TableInfo("content", _columnsContent, _foreignKeysContent, _indicesContent);
                final TableInfo _existingContent = TableInfo.read(db, "content");
                if (!_infoContent.equals(_existingContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "content(de.weldetia.dsbmobile.data.models.Content).\n"
                            + " Expected:\n" + _infoContent + "\n"
                            + " Found:\n" + _existingContent);
                }
                // Same check for the start_content table.
                final HashMap<String, TableInfo.Column> _columnsStartContent = new HashMap<String, TableInfo.Column>(12);
                _columnsStartContent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                _columnsStartContent.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("conType", new TableInfo.Column("conType", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("prio", new TableInfo.Column("prio", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("childs", new TableInfo.Column("childs", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("preview", new TableInfo.Column("preview", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("guid", new TableInfo.Column("guid", "TEXT", true, 2, null, 1));
                _columnsStartContent.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStartContent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStartContent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStartContent = new TableInfo("start_content", _columnsStartContent, _foreignKeysStartContent, _indicesStartContent);
                final TableInfo _existingStartContent = TableInfo.read(db, "start_content");
                if (!_infoStartContent.equals(_existingStartContent)) {
                    return new RoomOpenHelper.ValidationResult(false, "start_content(de.weldetia.dsbmobile.data.models.Start).\n"
                            + " Expected:\n" + _infoStartContent + "\n"
                            + " Found:\n" + _existingStartContent);
                }
                // Five columns. Key positions 1, 2 and 3 follow the PRIMARY KEY order name,
                // schoolID, category; the two flags have position 0.
                final HashMap<String, TableInfo.Column> _columnsFilter = new HashMap<String, TableInfo.Column>(5);
                _columnsFilter.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                _columnsFilter.put("schoolID", new TableInfo.Column("schoolID", "INTEGER", true, 2, null, 1));
                _columnsFilter.put("category", new TableInfo.Column("category", "TEXT", true, 3, null, 1));
                _columnsFilter.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                _columnsFilter.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilter = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilter = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFilter = new TableInfo("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
                final TableInfo _existingFilter = TableInfo.read(db, "filter");
                if (!_infoFilter.equals(_existingFilter)) {
                    return new RoomOpenHelper.ValidationResult(false, "filter(de.weldetia.dsbmobile.data.models.Filter).\n"
                            + " Expected:\n" + _infoFilter + "\n"
                            + " Found:\n" + _existingFilter);
                }
                // Reached only when all six tables matched what was expected.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "202f91c3fb865dc6beae46a4718c76e2", "b346b714fa3fcdafca28e43208765663");
        // The helper takes the database name from the Room configuration and uses the callback
        // built above. The configured factory then creates the actual helper.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are declared. The tracker watches the six table names, so
        // observers of queries on these tables are told when their rows change.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "timetables", "documents", "news", "content", "start_content", "filter");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries were allowed when the database was
        // built.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes run in one transaction. If any of them throws, endTransaction in
            // finally runs without the success mark and every delete is rolled back.
            super.beginTransaction();
            for (String _table : new String[]{"timetables", "documents", "news", "content", "start_content", "filter"}) {
                // DELETE empties each table but keeps its schema. The names come only from the
                // fixed array above.
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the list of classes returned by a static method on its
        // implementation. For DocumentSync that method is DocumentDao.getEntities().
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TimetableDaoBase.class, TimetableDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DocumentSync.class, DocumentDao.getEntities());
        _typeConvertersMap.put(NewsSyncer.class, NewsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FilterDao.class, FilterDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BaseDao.class, ContentDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the returned set is always empty.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Returns an empty list, so this database defines no automatic migrations.
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public TimetableDaoBase getTimetableDao() {
        // Fast path: once the field is set, the DAO is returned with no locking.
        if (timetableDao != null) {
            return timetableDao;
        } else {
            // Slow path: it locks on this database object and checks again, so two threads that
            // race here both get the single instance that one of them built. All five getters
            // share this same lock.
            synchronized (this) {
                if(timetableDao == null) {
                    // The DAO is built with this database instance.
                    timetableDao = new TimetableDaoImpl(this);
                }
                return timetableDao;
            }
        }
    }

    @Override
    public DocumentSync getDocumentDao() {
        // Same lazy, double-checked creation for the document DAO, built as DocumentDao.
        if (documentDao != null) {
            return documentDao;
        } else {
            synchronized (this) {
                if(documentDao == null) {
                    documentDao = new DocumentDao(this);
                }
                return documentDao;
            }
        }
    }

    @Override
    public FilterDao getFilterDao() {
        // Same pattern for the filter DAO.
        if (filterDao != null) {
            return filterDao;
        } else {
            synchronized (this) {
                if(filterDao == null) {
                    filterDao = new FilterDaoImpl(this);
                }
                return filterDao;
            }
        }
    }

    @Override
    public BaseDao getContentDao() {
        // Same pattern for the content DAO, built as ContentDaoImpl.
        if (contentDao != null) {
            return contentDao;
        } else {
            synchronized (this) {
                if(contentDao == null) {
                    contentDao = new ContentDaoImpl(this);
                }
                return contentDao;
            }
        }
    }

    @Override
    public NewsSyncer getNewsDao() {
        // Same pattern for the news DAO, built as NewsDaoImpl.
        if (newsDao != null) {
            return newsDao;
        } else {
            synchronized (this) {
                if(newsDao == null) {
                    newsDao = new NewsDaoImpl(this);
                }
                return newsDao;
            }
        }
    }
}
