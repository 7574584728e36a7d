/*
 * Stores and reads Timetable rows in the `timetables` table through Room. The constructor builds
 * three statement adapters once, and each binds an entity's twelve fields to an INSERT, DELETE or
 * UPDATE statement. Every write method runs its adapter, or a TimetableDaoBase method, inside a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction. Each
 * read method binds its arguments into a pooled RoomSQLiteQuery and copies every cursor row into a
 * new Timetable one column at a time. Delete and update match a row on both id and guid, and the
 * childs column holds a string that ChildrenConverter turns back into a list.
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

import de.weldetia.dsbmobile.data.models.Timetable;

import app.converters.ChildrenConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete implementation of TimetableDaoBase. Every query, adapter and transaction here uses the
 * one RoomDatabase passed to the constructor, so all of them share its connection and transaction
 * state.
 */
public final class TimetableDaoImpl extends TimetableDaoBase {
    /**
     * Database handle that every query and transaction runs on. The three adapters are created
     * against this same instance.
     */
    private final RoomDatabase db;

    /**
     * Runs INSERT OR ABORT. If a row breaks a table constraint, the statement fails and throws
     * instead of overwriting the existing row.
     */
    private final EntityInsertionAdapter<Timetable> insertionAdapter;

    /**
     * Runs the DELETE that matches on id and guid together.
     */
    private final EntityDeletionOrUpdateAdapter<Timetable> deletionAdapter;

    /**
     * Runs UPDATE OR REPLACE. If the updated row would collide with another row on a uniqueness
     * constraint, SQLite removes the other row and the update goes ahead.
     */
    private final EntityDeletionOrUpdateAdapter<Timetable> updateAdapter;

    public TimetableDaoImpl(final RoomDatabase __db) {
        this.db = __db;
        // The placeholders follow the column list in order, so bind index 1 is id and index 12 is
        // isNew. Adding or reordering a column means changing the SQL and every bind index
        // together.
        this.insertionAdapter = new EntityInsertionAdapter<Timetable>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `timetables` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Timetable entity) {
                // Each nullable text field is written as SQL NULL rather than a string, and the
                // read methods map NULL back to a Java null.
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
                // conType, prio and index are bound as integers with no null branch, so these
                // three columns always get a numeric value.
                statement.bindLong(6, entity.getConType());
                statement.bindLong(7, entity.getPrio());
                statement.bindLong(8, entity.getIndex());
                // childs is stored as the string ChildrenConverter produces. A null result becomes
                // NULL, and readers turn it back with ChildrenConverter.toList.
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
                // SQLite has no boolean type, so isNew is written as 1 for true and 0 for false.
                // The readers treat any nonzero value as true.
                final int _tmp_1 = entity.isNew() ? 1 : 0;
                statement.bindLong(12, _tmp_1);
            }
        };
        // Both id and guid must match. If either one is null it binds NULL, and `= NULL` is never
        // true in SQL, so no row is deleted and no error is raised.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Timetable>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `timetables` WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Timetable entity) {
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
        // SET rewrites all twelve columns, including id and guid, while the WHERE clause picks the
        // row to change.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Timetable>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `timetables` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Timetable entity) {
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
                // These are the same integer bindings as on insert, so an update overwrites
                // conType, prio and index even when the caller changed only a text field.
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
                statement.bindLong(12, _tmp_1);
                // Parameters 13 and 14 bind the entity's own id and guid again for the WHERE
                // clause. The row it finds already holds those values, so this method cannot
                // change a timetable's id or guid. Setting new values on the entity just matches
                // nothing.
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
     * Returns an empty list because no converter instances have to be supplied to Room.
     * ChildrenConverter is called through static methods in the binds and reads.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Removes the one row matching the entity's id and guid. handle returns the number of rows
     * deleted, which is dropped here, so deleting a missing row finishes quietly with zero.
     */
    @Override
    public void deleteTimetable(final Timetable timetable) {
        this.db.assertNotSuspendingTransaction();
        // The transaction is opened before handle runs. If handle throws, control skips
        // setTransactionSuccessful and endTransaction rolls the transaction back.
        this.db.beginTransaction();
        try {
            this.deletionAdapter.handle(timetable);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Runs the base-class deleteStale inside one transaction, so all the deletes it issues commit
     * together. If it throws part way, none of them are kept.
     */
    @Override
    public void deleteStale(final List<Timetable> timetables, final String guid) {
        this.db.beginTransaction();
        try {
            super.deleteStale(timetables, guid);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public Timetable findTimetable(final String id, final String title, final String date, final String detail, final String guid) {
        // All five columns must be equal to the arguments. A null argument binds NULL, which never
        // compares equal, so any null input leads to a null return.
        final String _sql = "SELECT * FROM TIMETABLES WHERE id = ? AND title = ? AND date = ? AND detail = ? AND guid = ?";
        // acquire takes a query object from Room's pool, sized for five arguments. It has to be
        // handed back with release in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        if (title == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, title);
        }
        if (date == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, date);
        }
        if (detail == null) {
            _statement.bindNull(4);
        } else {
            _statement.bindString(4, detail);
        }
        if (guid == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, guid);
        }
        this.db.assertNotSuspendingTransaction();
        // Runs the query directly on the database. false means the cursor is not copied into
        // memory first, and null means no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the rows are read, because
            // SELECT * does not fix the column order. getColumnIndexOrThrow throws if the table
            // lacks a column, for example after a schema change.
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
            final Timetable _result;
            // Only the first matching row is mapped, and any others are ignored. If there is no
            // row, the result is null rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new Timetable();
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
                _result.setConType(_cursor.getInt(_cursorIndexOfConType));
                _result.setPrio(_cursor.getInt(_cursorIndexOfPrio));
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                // The childs text is read as null when the column is NULL and passed to
                // ChildrenConverter.toList either way, so toList decides what a missing value
                // becomes.
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfChilds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfChilds);
                }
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
                // Any nonzero integer becomes true: stored 1 gives true and stored 0 gives false.
                final int _tmpIsNew;
                _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
                _result.setNew(_tmpIsNew != 0);
            } else {
                _result = null;
            }
            // The return runs before the finally block, so the cursor is closed and the query
            // released after the result has already been built.
            return _result;
        } finally {
            // The cursor is closed before release returns the query object to the pool, and the
            // query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Timetable> getTimetablesByGuid(final String guid) {
        // date is stored as text, so DESC sorts by string comparison. That matches calendar order
        // only when every date string is fixed-width with the largest unit first.
        final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ? ORDER BY date DESC";
        // One argument slot for guid. A null guid binds NULL and returns no rows.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // The mapping below is the same field-by-field copy used in findTimetable, but it runs
            // once per row instead of once.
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
            // The list is presized to the cursor's row count. No matches give an empty list, never
            // null.
            final List<Timetable> _result = new ArrayList<Timetable>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and stops at the end.
            while (_cursor.moveToNext()) {
                final Timetable _item;
                _item = new Timetable();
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
                _item.setConType(_cursor.getInt(_cursorIndexOfConType));
                _item.setPrio(_cursor.getInt(_cursorIndexOfPrio));
                _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                // childs follows the same NULL-aware read as the text fields, then goes through
                // ChildrenConverter.toList.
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
                final int _tmpIsNew;
                _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
                _item.setNew(_tmpIsNew != 0);
                // Each row makes its own Timetable, so no objects are shared between list entries.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Package-private, with the same mapping as getTimetablesByGuid but no ORDER BY. Rows come
     * back in whatever order SQLite returns them.
     */
    @Override
    List<Timetable> queryTimetablesByGuid(final String guid) {
        final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (guid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, guid);
        }
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
            // Empty when no row has this guid. The list is presized from getCount.
            final List<Timetable> _result = new ArrayList<Timetable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Timetable _item;
                _item = new Timetable();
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
                _item.setConType(_cursor.getInt(_cursorIndexOfConType));
                _item.setPrio(_cursor.getInt(_cursorIndexOfPrio));
                _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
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
                final int _tmpIsNew;
                _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
                // The same nonzero-means-true rule as the other readers applies to isNew here.
                _item.setNew(_tmpIsNew != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and pooled query are released here even if mapping a row throws part way
            // through.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the value from insertAndReturnId, which is the new row's rowid. A constraint
     * conflict makes INSERT OR ABORT throw, so the method returns nothing and the transaction
     * rolls back.
     */
    @Override
    public long insertTimetable(final Timetable timetable) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(timetable);
            // This must run after the insert and before endTransaction. Without it, the inserted
            // row would be rolled back even though an id was returned.
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Wraps the base-class upsertAllForGuid in one transaction, so its combined inserts, updates
     * or deletes for the guid are applied all together or not at all.
     */
    @Override
    public void upsertAllForGuid(final String guid, final List<Timetable> timetables) {
        this.db.beginTransaction();
        try {
            super.upsertAllForGuid(guid, timetables);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Rewrites the row whose id and guid equal the entity's own. Zero matched rows is not reported
     * as an error.
     */
    @Override
    public void updateTimetable(final Timetable entity) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle runs the UPDATE OR REPLACE statement bound by updateAdapter. A uniqueness
            // conflict can remove another row as part of this update.
            this.updateAdapter.handle(entity);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }
}
