/*
 * Maps News objects to rows of the `news` table and back through Room, with every call sharing the
 * one RoomDatabase held in __db. The constructor builds three statement adapters for insert,
 * delete and update, and insertNews, deleteNews and updateNews each run one of them inside a
 * transaction they open and close. findNews, getNewsForKey and getNewsForGuid bind their arguments
 * into a pooled RoomSQLiteQuery, find each column by name and copy the row into a News. The childs
 * column passes through ChildrenConverter in both directions, and isNew is stored as 1 or 0.
 * Delete, update and find all pick a row by the pair id and guid.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.converters.ChildrenConverter;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.News;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NewsDaoImpl extends NewsSyncer {
  /**
   * Every adapter and query below runs against this database, and each write opens and closes its
   * own transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertNews call.
   */
  private final EntityInsertionAdapter<News> __insertionAdapterOfNews;

  /**
   * Matches on both id and guid, so a row with the same id under another guid is not deleted.
   */
  private final EntityDeletionOrUpdateAdapter<News> __deletionAdapterOfNews;

  /**
   * Used by updateNews; its statement both writes all columns and locates the row.
   */
  private final EntityDeletionOrUpdateAdapter<News> __updateAdapterOfNews;

  public NewsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Room calls createQuery for the SQL and then bind to fill its placeholders from one News
    // before executing.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders follow the column list exactly, so any added or reordered column
        // must shift every index in bind to match. OR ABORT makes a constraint clash fail this
        // statement only.
        return "INSERT OR ABORT INTO `news` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        // Each nullable string takes the bindNull path when null and the bindString path otherwise,
        // so it is never passed to bindString as null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDetail());
        }
        if (entity.getTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTags());
        }
        // conType, prio and index are primitives and are always bound through bindLong, with no null
        // branch.
        statement.bindLong(6, entity.getConType());
        statement.bindLong(7, entity.getPrio());
        statement.bindLong(8, entity.getIndex());
        // childs is stored as the single string from ChildrenConverter.convert; a null result is
        // written as SQL NULL.
        final String _tmp = ChildrenConverter.convert(entity.getChilds());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPreview());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGuid());
        }
        // isNew is stored as the integer 1 or 0, and the readers below turn any nonzero value back
        // into true.
        final int _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, (long) _tmp_1);
      }
    };
    // Only id and guid are bound, filling the two placeholders of the WHERE clause in that order.
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `news` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so a News with a null id or
        // guid deletes nothing and handle returns 0.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getGuid());
        }
      }
    };
    // Positions 1 to 12 set every column, and positions 13 and 14 bind the WHERE clause from the
    // same entity's id and guid.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `news` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final News entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDate());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        if (entity.getDetail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDetail());
        }
        if (entity.getTags() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTags());
        }
        statement.bindLong(6, entity.getConType());
        statement.bindLong(7, entity.getPrio());
        statement.bindLong(8, entity.getIndex());
        final String _tmp = ChildrenConverter.convert(entity.getChilds());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        if (entity.getPreview() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getPreview());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getGuid());
        }
        final int _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, (long) _tmp_1);
        // The WHERE values come from the same getters as positions 1 and 11, so the matched row is
        // the one already holding this object's id and guid; changing id or guid on the object
        // makes the update look for the new pair instead of the old one.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
        if (entity.getGuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getGuid());
        }
      }
    };
  }

  /**
   * The list is empty because ChildrenConverter is only called through static methods, so no
   * converter instance has to be handed in.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public int deleteNews(final News news) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful is reached only if handle returns normally; an exception skips
      // it and goes straight to the finally block.
      int _result = __deletionAdapterOfNews.handle(news) + 0;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction runs on every path, including when the adapter throws.
      __db.endTransaction();
    }
  }

  /**
   * The inherited removeMissing is wrapped between beginTransaction and
   * setTransactionSuccessful/endTransaction so that all of its work sits inside one transaction.
   */
  @Override
  public void removeMissing(final String guid, final List<News> kept) {
    __db.beginTransaction();
    try {
      // An exception from the inherited work skips setTransactionSuccessful, so endTransaction
      // rolls back whatever it had already changed.
      super.removeMissing(guid, kept);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  News findNews(final String id, final String guid) {
    // Both conditions must hold, so a lookup by id alone under a different guid returns null.
    final String _sql = "SELECT * FROM news WHERE id = ? AND guid = ?";
    // The statement is taken from Room's pool sized for two arguments and returned by release in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based, in the order the ? marks appear in the SQL.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name, so the column order of SELECT * does not
      // matter; getColumnIndexOrThrow throws if a named column is absent.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final News _result;
      // Only the first row is read: no match gives null, and any further rows with the same id and
      // guid are ignored.
      if (_cursor.moveToFirst()) {
        _result = new News();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _result.setDetail(_tmpDetail);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
        final int _tmpConType;
        // conType, prio and index are read with getInt and no null check, since the News setters
        // take primitives.
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _result.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _result.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _result.setIndex(_tmpIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChilds);
        }
        // The stored text goes back through ChildrenConverter.toList, the reading side of the
        // convert call in bind; a NULL column reaches toList as null.
        _result.setChilds(ChildrenConverter.toList(_tmp));
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        _result.setPreview(_tmpPreview);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _result.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        // Any nonzero stored value reads as true, e.g. 1 gives true and 0 gives false.
        _tmpIsNew = _tmp_1 != 0;
        _result.setNew(_tmpIsNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every path, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getNewsForKey(final String guid) {
    // All rows for one guid, with the greatest stored date value first; since date is bound as a
    // string, the order follows SQLite's comparison of the stored values.
    final String _sql = "SELECT * FROM news WHERE guid = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      // Presized to the row count; when nothing matches, the loop never runs and an empty list is
      // returned rather than null.
      final List _result = new ArrayList<>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once, in
      // the ORDER BY order.
      while (_cursor.moveToNext()) {
        final Content _item;
        _item = new News();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(_tmpTags);
        final int _tmpConType;
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _item.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChilds);
        }
        _item.setChilds(ChildrenConverter.toList(_tmp));
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        _item.setPreview(_tmpPreview);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<News> getNewsForGuid(final String guid) {
    // Runs the same SQL and the same row mapping as getNewsForKey, so both return equal lists for
    // the same guid.
    final String _sql = "SELECT * FROM news WHERE guid = ? ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, guid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "detail");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfConType = CursorUtil.getColumnIndexOrThrow(_cursor, "conType");
      final int _cursorIndexOfPrio = CursorUtil.getColumnIndexOrThrow(_cursor, "prio");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfChilds = CursorUtil.getColumnIndexOrThrow(_cursor, "childs");
      final int _cursorIndexOfPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "preview");
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final List _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Content _item;
        _item = new News();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpDetail;
        if (_cursor.isNull(_cursorIndexOfDetail)) {
          _tmpDetail = null;
        } else {
          _tmpDetail = _cursor.getString(_cursorIndexOfDetail);
        }
        _item.setDetail(_tmpDetail);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _item.setTags(_tmpTags);
        final int _tmpConType;
        _tmpConType = _cursor.getInt(_cursorIndexOfConType);
        _item.setConType(_tmpConType);
        final int _tmpPrio;
        _tmpPrio = _cursor.getInt(_cursorIndexOfPrio);
        _item.setPrio(_tmpPrio);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        _item.setIndex(_tmpIndex);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfChilds)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfChilds);
        }
        _item.setChilds(ChildrenConverter.toList(_tmp));
        final String _tmpPreview;
        if (_cursor.isNull(_cursorIndexOfPreview)) {
          _tmpPreview = null;
        } else {
          _tmpPreview = _cursor.getString(_cursorIndexOfPreview);
        }
        _item.setPreview(_tmpPreview);
        final String _tmpGuid;
        if (_cursor.isNull(_cursorIndexOfGuid)) {
          _tmpGuid = null;
        } else {
          _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
        }
        _item.setGuid(_tmpGuid);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        _item.setNew(_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one row under OR ABORT. A failure leaves setTransactionSuccessful uncalled and still
   * runs endTransaction.
   */
  @Override
  public long insertNews(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns SQLite's rowid for the new row, not the string id; under OR
      // ABORT a constraint clash throws instead.
      long _result = __insertionAdapterOfNews.insertAndReturnId(news);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNews(final News news) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows the UPDATE changed, 0 when no row holds this id and guid.
      int _result = __updateAdapterOfNews.handle(news) + 0;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
