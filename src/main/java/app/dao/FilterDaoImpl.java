/*
 * Implements FilterDao on Room for the `filter` table. Delete and update find rows by the
 * combination of name, schoolID and category. Every write wraps its statement in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception before the success mark rolls the
 * change back. Reads either run once on the calling thread or come wrapped in LiveData from the
 * invalidation tracker, which reruns the query after writes to FILTER. replaceFilters hands its
 * steps to the interface's default implementation and holds them in one outer transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.weldetia.dsbmobile.data.models.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FilterDaoImpl implements FilterDao {
  /**
   * Database that owns every adapter, pooled query and transaction used in this class.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR REPLACE. When a new row clashes on a unique or primary key, the stored row is
   * dropped and the new one written, so its isSelected and isCustom values win.
   */
  private final EntityInsertionAdapter<Filter> insertOrReplaceFilterAdapter;

  /**
   * Uses INSERT OR IGNORE. When a new row clashes, the stored row stays as it is and the new one
   * is silently skipped, so an existing selection is kept.
   */
  private final EntityInsertionAdapter<Filter> insertOrIgnoreFilterAdapter;

  /**
   * Deletes by the three-part key only; isSelected and isCustom do not affect which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<Filter> deleteFilterAdapter;

  private final EntityDeletionOrUpdateAdapter<Filter> updateFilterAdapter;

  /**
   * SharedSQLiteStatement compiles its query once and lends it out through acquire. The caller
   * must call release afterwards so the next acquire can reuse the compiled statement.
   */
  private final SharedSQLiteStatement deleteCustomFilterAdapter;

  public FilterDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertOrReplaceFilterAdapter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `filter` (`name`,`schoolID`,`category`,`isSelected`,`isCustom`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        // schoolID is a long with no null branch, while name and category may bind NULL.
        statement.bindLong(2, entity.getSchoolID());
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        final int _tmp;
        // Both flags are stored as 1 or 0; the readers below turn any nonzero value back into
        // true.
        _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isCustom() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.insertOrIgnoreFilterAdapter = new EntityInsertionAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `filter` (`name`,`schoolID`,`category`,`isSelected`,`isCustom`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getSchoolID());
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        final int _tmp;
        _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isCustom() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
      }
    };
    this.deleteFilterAdapter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // Placeholders run name, schoolID, category, in the same order bind fills them.
        return "DELETE FROM `filter` WHERE `name` = ? AND `schoolID` = ? AND `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getSchoolID());
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
      }
    };
    this.updateFilterAdapter = new EntityDeletionOrUpdateAdapter<Filter>(__db) {
      @Override
      public String createQuery() {
        // The WHERE key comes from the entity itself, so an update cannot move a filter to another
        // name, school or category. In practice only isSelected and isCustom change.
        return "UPDATE OR ABORT `filter` SET `name` = ?,`schoolID` = ?,`category` = ?,`isSelected` = ?,`isCustom` = ? WHERE `name` = ? AND `schoolID` = ? AND `category` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Filter entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getSchoolID());
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        final int _tmp;
        _tmp = entity.isSelected() ? 1 : 0;
        statement.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isCustom() ? 1 : 0;
        statement.bindLong(5, _tmp_1);
        // Placeholders 6 to 8 repeat the key bound at 1 to 3, this time to find the row.
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        statement.bindLong(7, entity.getSchoolID());
        if (entity.getCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategory());
        }
      }
    };
    this.deleteCustomFilterAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike deleteFilterAdapter, this removes only rows flagged isCustom = 1, so a built-in
        // filter with the same name and category survives. Table names are case-insensitive in
        // SQLite, so FILTER and `filter` are the same table.
        final String _query = "DELETE FROM FILTER WHERE schoolID = ? AND isCustom = 1 AND name = ? AND category = ?";
        return _query;
      }
    };
  }

  @Override
  public void replaceFilters(long schoolID, List<Filter> filters) {
    this.database.beginTransaction();
    try {
      FilterDao.DefaultImpls.replaceFilters(FilterDaoImpl.this, schoolID, filters);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<Filter> observeFilter(long schoolID, String category, String name) {
    final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND name = ? AND category = ?";
    // Takes a pooled query sized for three arguments. It is returned to the pool only by the
    // callable's finalize, because the LiveData may rerun it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schoolID);
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    // The callable reruns whenever the tracker reports a write to FILTER while the LiveData is
    // observed. The false flag means the query is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<Filter>() {
      @Override
      public Filter call() throws Exception {
        final String _tmpName;
        final long _tmpSchoolID;
        final String _tmpCategory;
        final boolean _tmpIsSelected;
        final boolean _tmpIsCustom;
        final Cursor _cursor = DBUtil.query(FilterDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          final Filter _result;
          // Only the first matching row is read; with no match the LiveData emits null.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            // Any nonzero stored value reads as true, for example 1 becomes true and 0 becomes
            // false.
            _tmpIsSelected = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_1 != 0;
            _result = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing here rather than after each call keeps the bound arguments alive for every
        // rerun.
        _statement.release();
      }
    });
  }

  @Override
  public void insertFilters(Collection<? extends Filter> filters) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // thread.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertOrReplaceFilterAdapter.insert(filters);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<List<Filter>> observeFilters(long schoolID) {
    final String _sql = "SELECT * FROM FILTER WHERE schoolID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schoolID);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<List<Filter>>() {
      @Override
      public List<Filter> call() throws Exception {
        String _tmpName;
        long _tmpSchoolID;
        String _tmpCategory;
        boolean _tmpIsSelected;
        boolean _tmpIsCustom;
        final Cursor _cursor = DBUtil.query(FilterDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          // The list is presized from the cursor's row count, so it does not grow while rows are
          // added.
          final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Filter _item;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_1 != 0;
            _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteFiltersNotIn(long schoolID, List<String> filters) {
    this.database.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM FILTER WHERE schoolID = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND isCustom = 0 AND NOT name IN (");
    final int _inputSize = filters.size();
    // Appends one placeholder per name. For example, three names give "NOT name IN (?,?,?)",
    // filled at positions 2, 3 and 4 after schoolID at 1.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled afresh on each call, because the placeholder count depends on the list size and a
    // shared statement could not fit every size.
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, schoolID);
    _argIndex = 2;
    // _argIndex starts at 2 and rises by one per name, so the list order fixes which placeholder
    // each name fills.
    for (String _item : filters) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<Filter> getSelectedFilters(long schoolID) {
    final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schoolID);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
      final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Filter _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final long _tmpSchoolID;
        _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpIsSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp != 0;
        final boolean _tmpIsCustom;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
        _tmpIsCustom = _tmp_1 != 0;
        _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released only after the cursor is closed, in finally, so an exception
      // while reading still returns it to the pool.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Filter>> observeSelectedFilters(long schoolID) {
    final String _sql = "SELECT * FROM FILTER WHERE schoolID = ? AND isSelected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, schoolID);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"FILTER"}, false, new Callable<List<Filter>>() {
      @Override
      public List<Filter> call() throws Exception {
        String _tmpName;
        long _tmpSchoolID;
        String _tmpCategory;
        boolean _tmpIsSelected;
        boolean _tmpIsCustom;
        final Cursor _cursor = DBUtil.query(FilterDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfSchoolID = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolID");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsCustom = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustom");
          // Presized from the row count, as in observeFilters.
          final List<Filter> _result = new ArrayList<Filter>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Filter _item;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _tmpSchoolID = _cursor.getLong(_cursorIndexOfSchoolID);
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
            _tmpIsSelected = _tmp != 0;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustom);
            _tmpIsCustom = _tmp_1 != 0;
            _item = new Filter(_tmpName,_tmpSchoolID,_tmpCategory,_tmpIsSelected,_tmpIsCustom);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertFilter(Filter filter) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertOrIgnoreFilterAdapter.insert(filter);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteFilters(Filter... filter) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      deleteFilterAdapter.handleMultiple(filter);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void updateFilters(Filter... filter) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      updateFilterAdapter.handleMultiple(filter);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteCustomFilter(long schoolID, String name, String category) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteCustomFilterAdapter.acquire();
    _stmt.bindLong(1, schoolID);
    _stmt.bindString(2, name);
    _stmt.bindString(3, category);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is released after endTransaction, inside finally, so it goes back for reuse
      // even if execution throws.
      deleteCustomFilterAdapter.release(_stmt);
    }
  }

  /**
   * Returns an immutable empty list; the boolean columns are converted inline as 1 or 0.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
