package de.weldetia.dsbmobile.global;

import a1.o_2;
import a1.w_2;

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

/**
 * Database implementation: defines the schema, validates it on open, and creates each DAO once on
 * first request.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The fields are volatile so the double-checked locking in the getters never hands another
     * thread a partly constructed DAO.
     */
    private volatile TimetableDaoBase contentDao;
    private volatile DocumentSync timetableDao;
    private volatile FilterDao documentDao;
    private volatile BaseDao filterDao;
    private volatile NewsSyncer newsDao;

    /**
     * Builds the open helper; the callback is created with schema version 13.
     */
    @Override
    protected e1.h_2 h(a1.f_2 configuration) {
        final w_2 openCallback = new w_2(configuration, new w_2.b_2(13) {

            @Override
            public void a(e1.g_2 db) {
                // The five content tables share one twelve-column layout. The key is (id, guid),
                // so the same id may appear once per guid.
                db.t("CREATE TABLE IF NOT EXISTS `timetables` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.t("CREATE TABLE IF NOT EXISTS `documents` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.t("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.t("CREATE TABLE IF NOT EXISTS `content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                db.t("CREATE TABLE IF NOT EXISTS `start_content` (`id` TEXT NOT NULL, `date` TEXT, `title` TEXT, `detail` TEXT, `tags` TEXT, `conType` INTEGER NOT NULL, `prio` INTEGER NOT NULL, `index` INTEGER NOT NULL, `childs` TEXT, `preview` TEXT, `guid` TEXT NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`, `guid`))");
                // Filter rows are unique per name, school and category together.
                db.t("CREATE TABLE IF NOT EXISTS `filter` (`name` TEXT NOT NULL, `schoolID` INTEGER NOT NULL, `category` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, PRIMARY KEY(`name`, `schoolID`, `category`))");
                db.t("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash literal is also passed as the first hash argument when the callback is
                // built below; keep the two identical.
                db.t("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '202f91c3fb865dc6beae46a4718c76e2')");
            }

            // Drops every entity table, then notifies the registered callbacks. The table list
            // must match the CREATE statements above.
            @Override
            public void b(e1.g_2 db) {
                db.t("DROP TABLE IF EXISTS `timetables`");
                db.t("DROP TABLE IF EXISTS `documents`");
                db.t("DROP TABLE IF EXISTS `news`");
                db.t("DROP TABLE IF EXISTS `content`");
                db.t("DROP TABLE IF EXISTS `start_content`");
                db.t("DROP TABLE IF EXISTS `filter`");
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).b(db);
                    }
                }
            }

            // Only notifies the registered callbacks; the tables themselves are created in a.
            @Override
            public void c(e1.g_2 db) {
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).a(db);
                    }
                }
            }

            // The opened database is stored in field a before v and the callbacks run, so both
            // already see it.
            @Override
            public void d(e1.g_2 db) {
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.v(db);
                if (AppDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = AppDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.h.get(_i).c(db);
                    }
                }
            }

            @Override
            public void e(e1.g_2 db) {
            }

            @Override
            public void f(e1.g_2 db) {
                c1.b_2.a(db);
            }

            // Compares each table with its expected description, in the order of the CREATE
            // statements. It returns a failure on the first mismatch with the expected and found
            // descriptions, and succeeds only if all six tables match.
            @Override
            public w_2.c_2 g(e1.g_2 db) {
                final HashMap<String, c1.e_2.a_2> _columnsTimetables = new HashMap<String, c1.e_2.a_2>(12);
                // The boolean matches NOT NULL. The integer is the position in the primary key: id
                // is 1, guid is 2, and 0 means not part of the key.
                _columnsTimetables.put("id", new c1.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTimetables.put("date", new c1.e_2.a_2("date", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("title", new c1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("detail", new c1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("tags", new c1.e_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("conType", new c1.e_2.a_2("conType", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("prio", new c1.e_2.a_2("prio", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("index", new c1.e_2.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsTimetables.put("childs", new c1.e_2.a_2("childs", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("preview", new c1.e_2.a_2("preview", "TEXT", false, 0, null, 1));
                _columnsTimetables.put("guid", new c1.e_2.a_2("guid", "TEXT", true, 2, null, 1));
                _columnsTimetables.put("isNew", new c1.e_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                // The expected description lists no foreign keys and no indices.
                final HashSet<c1.e_2.c_2> _foreignKeysTimetables = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesTimetables = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoTimetables = new c1.e_2("timetables", _columnsTimetables, _foreignKeysTimetables, _indicesTimetables);
                final c1.e_2 _existingTimetables = c1.e_2.a(db, "timetables");
                if (!_infoTimetables.equals(_existingTimetables)) {
                    return new w_2.c_2(false, "timetables(de.weldetia.dsbmobile.data.models.Timetable).\n"
                            + " Expected:\n" + _infoTimetables + "\n"
                            + " Found:\n" + _existingTimetables);
                }
                final HashMap<String, c1.e_2.a_2> _columnsDocuments = new HashMap<String, c1.e_2.a_2>(12);
                _columnsDocuments.put("id", new c1.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsDocuments.put("date", new c1.e_2.a_2("date", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("title", new c1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("detail", new c1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("tags", new c1.e_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("conType", new c1.e_2.a_2("conType", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("prio", new c1.e_2.a_2("prio", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("index", new c1.e_2.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsDocuments.put("childs", new c1.e_2.a_2("childs", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("preview", new c1.e_2.a_2("preview", "TEXT", false, 0, null, 1));
                _columnsDocuments.put("guid", new c1.e_2.a_2("guid", "TEXT", true, 2, null, 1));
                _columnsDocuments.put("isNew", new c1.e_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<c1.e_2.c_2> _foreignKeysDocuments = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesDocuments = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoDocuments = new c1.e_2("documents", _columnsDocuments, _foreignKeysDocuments, _indicesDocuments);
                final c1.e_2 _existingDocuments = c1.e_2.a(db, "documents");
                if (!_infoDocuments.equals(_existingDocuments)) {
                    return new w_2.c_2(false, "documents(de.weldetia.dsbmobile.data.models.Document).\n"
                            + " Expected:\n" + _infoDocuments + "\n"
                            + " Found:\n" + _existingDocuments);
                }
                final HashMap<String, c1.e_2.a_2> _columnsNews = new HashMap<String, c1.e_2.a_2>(12);
                _columnsNews.put("id", new c1.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsNews.put("date", new c1.e_2.a_2("date", "TEXT", false, 0, null, 1));
                _columnsNews.put("title", new c1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsNews.put("detail", new c1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsNews.put("tags", new c1.e_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsNews.put("conType", new c1.e_2.a_2("conType", "INTEGER", true, 0, null, 1));
                _columnsNews.put("prio", new c1.e_2.a_2("prio", "INTEGER", true, 0, null, 1));
                _columnsNews.put("index", new c1.e_2.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsNews.put("childs", new c1.e_2.a_2("childs", "TEXT", false, 0, null, 1));
                _columnsNews.put("preview", new c1.e_2.a_2("preview", "TEXT", false, 0, null, 1));
                _columnsNews.put("guid", new c1.e_2.a_2("guid", "TEXT", true, 2, null, 1));
                _columnsNews.put("isNew", new c1.e_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<c1.e_2.c_2> _foreignKeysNews = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesNews = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoNews = new c1.e_2("news", _columnsNews, _foreignKeysNews, _indicesNews);
                final c1.e_2 _existingNews = c1.e_2.a(db, "news");
                if (!_infoNews.equals(_existingNews)) {
                    return new w_2.c_2(false, "news(de.weldetia.dsbmobile.data.models.News).\n"
                            + " Expected:\n" + _infoNews + "\n"
                            + " Found:\n" + _existingNews);
                }
                final HashMap<String, c1.e_2.a_2> _columnsContent = new HashMap<String, c1.e_2.a_2>(12);
                _columnsContent.put("id", new c1.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsContent.put("date", new c1.e_2.a_2("date", "TEXT", false, 0, null, 1));
                _columnsContent.put("title", new c1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsContent.put("detail", new c1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsContent.put("tags", new c1.e_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsContent.put("conType", new c1.e_2.a_2("conType", "INTEGER", true, 0, null, 1));
                _columnsContent.put("prio", new c1.e_2.a_2("prio", "INTEGER", true, 0, null, 1));
                _columnsContent.put("index", new c1.e_2.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsContent.put("childs", new c1.e_2.a_2("childs", "TEXT", false, 0, null, 1));
                _columnsContent.put("preview", new c1.e_2.a_2("preview", "TEXT", false, 0, null, 1));
                _columnsContent.put("guid", new c1.e_2.a_2("guid", "TEXT", true, 2, null, 1));
                _columnsContent.put("isNew", new c1.e_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<c1.e_2.c_2> _foreignKeysContent = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesContent = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoContent = new c1.e_2("content", _columnsContent, _foreignKeysContent, _indicesContent);
                final c1.e_2 _existingContent = c1.e_2.a(db, "content");
                if (!_infoContent.equals(_existingContent)) {
                    return new w_2.c_2(false, "content(de.weldetia.dsbmobile.data.models.Content).\n"
                            + " Expected:\n" + _infoContent + "\n"
                            + " Found:\n" + _existingContent);
                }
                final HashMap<String, c1.e_2.a_2> _columnsStartContent = new HashMap<String, c1.e_2.a_2>(12);
                _columnsStartContent.put("id", new c1.e_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsStartContent.put("date", new c1.e_2.a_2("date", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("title", new c1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("detail", new c1.e_2.a_2("detail", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("tags", new c1.e_2.a_2("tags", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("conType", new c1.e_2.a_2("conType", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("prio", new c1.e_2.a_2("prio", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("index", new c1.e_2.a_2("index", "INTEGER", true, 0, null, 1));
                _columnsStartContent.put("childs", new c1.e_2.a_2("childs", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("preview", new c1.e_2.a_2("preview", "TEXT", false, 0, null, 1));
                _columnsStartContent.put("guid", new c1.e_2.a_2("guid", "TEXT", true, 2, null, 1));
                _columnsStartContent.put("isNew", new c1.e_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                final HashSet<c1.e_2.c_2> _foreignKeysStartContent = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesStartContent = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoStartContent = new c1.e_2("start_content", _columnsStartContent, _foreignKeysStartContent, _indicesStartContent);
                final c1.e_2 _existingStartContent = c1.e_2.a(db, "start_content");
                if (!_infoStartContent.equals(_existingStartContent)) {
                    return new w_2.c_2(false, "start_content(de.weldetia.dsbmobile.data.models.Start).\n"
                            + " Expected:\n" + _infoStartContent + "\n"
                            + " Found:\n" + _existingStartContent);
                }
                // The capacity of 5 is the filter column count; the content tables use 12.
                final HashMap<String, c1.e_2.a_2> _columnsFilter = new HashMap<String, c1.e_2.a_2>(5);
                // Key positions follow PRIMARY KEY(name, schoolID, category) as 1, 2 and 3.
                _columnsFilter.put("name", new c1.e_2.a_2("name", "TEXT", true, 1, null, 1));
                _columnsFilter.put("schoolID", new c1.e_2.a_2("schoolID", "INTEGER", true, 2, null, 1));
                _columnsFilter.put("category", new c1.e_2.a_2("category", "TEXT", true, 3, null, 1));
                _columnsFilter.put("isSelected", new c1.e_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
                _columnsFilter.put("isCustom", new c1.e_2.a_2("isCustom", "INTEGER", true, 0, null, 1));
                final HashSet<c1.e_2.c_2> _foreignKeysFilter = new HashSet<c1.e_2.c_2>(0);
                final HashSet<c1.e_2.e_3> _indicesFilter = new HashSet<c1.e_2.e_3>(0);
                final c1.e_2 _infoFilter = new c1.e_2("filter", _columnsFilter, _foreignKeysFilter, _indicesFilter);
                final c1.e_2 _existingFilter = c1.e_2.a(db, "filter");
                if (!_infoFilter.equals(_existingFilter)) {
                    return new w_2.c_2(false, "filter(de.weldetia.dsbmobile.data.models.Filter).\n"
                            + " Expected:\n" + _infoFilter + "\n"
                            + " Found:\n" + _existingFilter);
                }
                return new w_2.c_2(true, null);
            }
        }, "202f91c3fb865dc6beae46a4718c76e2", "b346b714fa3fcdafca28e43208765663");
        // The factory from the configuration creates the actual helper, with openCallback
        // attached.
        final e1.h_2.b_2 _sqliteConfig = e1.h_2.b_2.a(configuration.a).c(configuration.b).b(openCallback).a();
        final e1.h_2 _helper = configuration.c.a(_sqliteConfig);
        return _helper;
    }

    /**
     * Observes the six entity tables; there are no shadow tables or views. The names must match
     * the CREATE statements.
     */
    @Override
    protected o_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new o_2(this, _shadowTablesMap, _viewTables, "timetables", "documents", "news", "content", "start_content", "filter");
    }

    /**
     * Maps each DAO interface to the converter list its implementation reports. DocumentSync takes
     * its list from DocumentDao.getEntities.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TimetableDaoBase.class, TimetableDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(DocumentSync.class, DocumentDao.getEntities());
        _typeConvertersMap.put(NewsSyncer.class, NewsDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(FilterDao.class, FilterDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BaseDao.class, ContentDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are registered; a new empty set is returned on each call.
     */
    @Override
    public Set<Class<Object>> o() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    /**
     * No automatic migrations. The list is fixed-size, so adding to it throws
     * UnsupportedOperationException.
     */
    @Override
    public List<b1.a_2> j(
            final Map<Class<Object>, Object> autoMigrationSpecs) {
        final List<b1.a_2> _autoMigrations = Arrays.asList(new b1.a_2[0]);
        return _autoMigrations;
    }

    /**
     * Double-checked locking: the first check skips the lock once the DAO exists. The second
     * check, made under the lock, stops two threads from each creating one. Returns a
     * TimetableDaoImpl.
     */
    @Override
    public TimetableDaoBase getContentDao() {
        if (contentDao != null) {
            return contentDao;
        } else {
            synchronized (this) {
                if(contentDao == null) {
                    contentDao = new TimetableDaoImpl(this);
                }
                return contentDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a DocumentDao typed as DocumentSync.
     */
    @Override
    public DocumentSync getTimetableDao() {
        if (timetableDao != null) {
            return timetableDao;
        } else {
            synchronized (this) {
                if(timetableDao == null) {
                    timetableDao = new DocumentDao(this);
                }
                return timetableDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a FilterDaoImpl typed as FilterDao.
     */
    @Override
    public FilterDao getDocumentDao() {
        if (documentDao != null) {
            return documentDao;
        } else {
            synchronized (this) {
                if(documentDao == null) {
                    documentDao = new FilterDaoImpl(this);
                }
                return documentDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a ContentDaoImpl typed as BaseDao.
     */
    @Override
    public BaseDao getFilterDao() {
        if (filterDao != null) {
            return filterDao;
        } else {
            synchronized (this) {
                if(filterDao == null) {
                    filterDao = new ContentDaoImpl(this);
                }
                return filterDao;
            }
        }
    }

    /**
     * Same lazy pattern; returns a NewsDaoImpl typed as NewsSyncer.
     */
    @Override
    public NewsSyncer getNewsDao() {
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
