/*
 * Stores Document objects in the SQLite table documents through Room and maps rows back into
 * Document objects. The constructor builds three adapters, for insert, delete and update, each
 * pairing one SQL statement with a bind method that copies a Document's fields into positional
 * parameters; insert, delete and update then run one adapter call inside its own transaction. Rows
 * are matched by the pair of id and guid in deletes, updates and findByIdAndGuid alike. The query
 * methods look up every column by name and rebuild each Document through its setters, decoding
 * childs with ChildrenConverter.toList and isNew from an integer.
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

import de.weldetia.dsbmobile.data.models.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.converters.ChildrenConverter;

/**
 * Implements the abstract storage calls of DocumentSync, so the inherited saveDocument and
 * saveDocuments, and removeStale through its override, run their lookups and writes against this
 * database.
 */
public final class DocumentDao extends DocumentSync {
    /**
     * The adapters are created once here and reused by every insert, delete and update call, each
     * keeping the SQL returned by its createQuery. The same database is kept in __db for
     * transactions and queries, so all adapters and methods work on one database.
     */
    public DocumentDao(RoomDatabase __db) {
        this.__db = __db;
        // Room's adapter compiles the statement and calls bind once per entity; this subclass
        // supplies only the SQL and the binding.
        this.__insertionAdapterOfDocument = new EntityInsertionAdapter<de.weldetia.dsbmobile.data.models.Document>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes SQLite abort the statement and throw when the row breaks a table
                // constraint, instead of replacing an existing row; the exception leaves insert's
                // transaction unmarked, so it rolls back. The twelve placeholders follow the
                // listed column order, and bind must fill positions 1 to 12 in exactly that order.
                return "INSERT OR ABORT INTO `documents` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Document value) {
                // Each nullable String field follows this pattern: a null getter result binds SQL
                // NULL, anything else binds as text. Positions match the column list, so id is 1
                // and guid is 11.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDetail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDetail());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTags());
                }
                // conType, prio and index are bound as integers with bindLong and are never stored
                // as NULL; the queries read them back with getInt.
                stmt.bindLong(6, value.getConType());
                stmt.bindLong(7, value.getPrio());
                stmt.bindLong(8, value.getIndex());
                // The children list is stored as one text column. A null from convert stores
                // NULL.
                final String _tmp = ChildrenConverter.convert(value.getChilds());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPreview());
                }
                if (value.getGuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGuid());
                }
                // SQLite has no boolean type, so isNew is written as 1 or 0. The queries turn it
                // back with != 0, so any non-zero value in that column reads as true.
                stmt.bindLong(12, value.isNew() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
            @Override
            public String createQuery() {
                // Both id and guid must match for a row to be deleted, so a row with the same id
                // under another guid stays. SQL's = is never true against NULL, so a Document
                // whose id or guid is null matches no row and nothing is removed.
                return "DELETE FROM `documents` WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Document value) {
                // Parameter 1 is id and 2 is guid, the order of the WHERE clause.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getGuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getGuid());
                }
            }
        };
        this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
            @Override
            public String createQuery() {
                // Every column, including id and guid, is rewritten from the Document, and
                // parameters 13 and 14 select the target row. When no row matches, the statement
                // changes nothing and raises no error. OR ABORT makes a constraint violation throw
                // and leaves update's transaction unmarked, so it rolls back.
                return "UPDATE OR ABORT `documents` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Document value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getDate() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDate());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getDetail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDetail());
                }
                if (value.getTags() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTags());
                }
                stmt.bindLong(6, value.getConType());
                stmt.bindLong(7, value.getPrio());
                stmt.bindLong(8, value.getIndex());
                final String _tmp = ChildrenConverter.convert(value.getChilds());
                if (_tmp == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, _tmp);
                }
                if (value.getPreview() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPreview());
                }
                if (value.getGuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getGuid());
                }
                stmt.bindLong(12, value.isNew() ? 1 : 0);
                // The WHERE key comes from the same getters as parameters 1 and 11, so the row is
                // found by the id and guid it is given again, and an update never moves a row to
                // another id or guid. For example, id "7" with guid "g" updates only the row
                // stored as "7" and "g".
                if (value.getId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getId());
                }
                if (value.getGuid() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getGuid());
                }
            }
        };
    }

    /**
     * Used for the transactions in insert, delete, update and removeStale and for running every
     * query.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<de.weldetia.dsbmobile.data.models.Document> __insertionAdapterOfDocument;

    private final EntityDeletionOrUpdateAdapter<de.weldetia.dsbmobile.data.models.Document> __deletionAdapterOfDocument;

    private final EntityDeletionOrUpdateAdapter<de.weldetia.dsbmobile.data.models.Document> __updateAdapterOfDocument;

    /**
     * Returns Collections.emptyList(), an immutable empty list, so a caller that tries to add to
     * it gets an UnsupportedOperationException.
     */
    public static List<Class<?>> getEntities() {
        return Collections.emptyList();
    }

    @Override
    public long insert(final Document document) {
        // Room checks here that this blocking call is not made inside a suspending transaction and
        // throws if it is; the check comes before beginTransaction, so a failing check opens no
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // endTransaction sits in finally, so it runs even when the adapter throws.
        // setTransactionSuccessful is reached only after the adapter call returned.
        try {
            // insertAndReturnId binds the Document, executes the INSERT and returns the SQLite row
            // id of the new row; saveDocument calls insert but does not use this value.
            final long _result = __insertionAdapterOfDocument.insertAndReturnId(document);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Only the Document's id and guid take part; its other fields are ignored. If no row matches,
     * handle affects zero rows, that count is discarded, and the method returns normally.
     */
    @Override
    public void delete(final Document document) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // Same sequence as insert: setTransactionSuccessful only after the delete returned,
        // endTransaction always.
        try {
            __deletionAdapterOfDocument.handle(document);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites all columns of the row matched by id and guid. As with delete, a missing row is
     * not an error, since handle's row count is discarded.
     */
    @Override
    public void update(final Document document) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // Same sequence as insert: setTransactionSuccessful only after the update returned,
        // endTransaction always.
        try {
            __updateAdapterOfDocument.handle(document);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole scan and every delete run inside one beginTransaction/endTransaction pair, and each
     * delete() nests its own pair inside it. setTransactionSuccessful is reached only if no delete
     * threw.
     */
    @Override
    public void removeStale(final String accountId, final List<Document> newDocuments) {
        // Unlike insert, delete and update, this method makes no assertNotSuspendingTransaction
        // call of its own; the getByGuid query and each delete it triggers make that check.
        __db.beginTransaction();
        try {
            // super.removeStale calls getByGuid and delete on this object, so the scan and every
            // delete use this database within the transaction opened above. Because each delete's
            // nested transaction only ends inside this outer one, a throw from any of them rolls
            // back all deletes of this call, not just the failing one.
            super.removeStale(accountId, newDocuments);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Package-private, like its abstract declaration in DocumentSync, which calls it from
     * saveDocument. Returns the first row whose id and guid both equal the arguments, or null when
     * none does; that null is what makes saveDocument insert rather than update.
     */
    @Override
    Document findByIdAndGuid(final String id, final String guid) {
        final String _sql = "SELECT * FROM documents WHERE id = ? AND guid = ?";
        // acquire takes a query object for two arguments from Room's shared pool; the finally
        // block gives it back with release once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null argument binds SQL NULL, and id = NULL is never true, so a null id or guid makes
        // the query return no row and this method return null.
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
        // Runs the query on __db. The false argument asks Room not to copy the cursor, so rows are
        // read from the live cursor, which stays open until the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved by name once, before any row is read, and reused for
            // each row. A column missing from the result throws IllegalArgumentException here,
            // even when the query matched nothing.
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
            final Document _result;
            // Only the first row is mapped. moveToFirst returns false for an empty result, which
            // yields null instead of a Document with default fields.
            if (_cursor.moveToFirst()) {
                _result = new Document();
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
                // The integer columns have no null check: their values go from getInt straight to
                // the setters.
                _result.setConType(_cursor.getInt(_cursorIndexOfConType));
                _result.setPrio(_cursor.getInt(_cursorIndexOfPrio));
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                final String _tmpChilds;
                if (_cursor.isNull(_cursorIndexOfChilds)) {
                    _tmpChilds = null;
                } else {
                    _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
                }
                // toList receives null when the childs column is NULL.
                _result.setChilds(ChildrenConverter.toList(_tmpChilds));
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _result.setNew(_tmp != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both steps run on every path, including when mapping throws, so the cursor is always
            // closed and the query object always returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every document stored under one guid, ordered by date descending. removeStale in
     * DocumentSync uses it as the list of stored documents to check. The result is a new list and
     * is never null; no matching row, including the case of a null guid, gives an empty list.
     */
    @Override
    public List<Document> getByGuid(final String guid) {
        final String _sql = "SELECT * FROM documents WHERE guid = ? ORDER BY date DESC";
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
            // getCount is the number of result rows, so the list is sized once and adding each
            // mapped Document never has to grow it.
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row including the
            // first, in the ORDER BY order; an empty result skips the loop.
            while (_cursor.moveToNext()) {
                final Document _item;
                _item = new Document();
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
                final String _tmpChilds;
                if (_cursor.isNull(_cursorIndexOfChilds)) {
                    _tmpChilds = null;
                } else {
                    _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
                }
                _item.setChilds(ChildrenConverter.toList(_tmpChilds));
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _item.setNew(_tmp != 0);
                // A fresh Document is created for each row, so no two list entries share an
                // instance.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same SQL and the same row mapping as getByGuid, so for one guid both return the
     * same rows in the same order. It is abstract in DocumentSync, so every subclass must supply
     * it.
     */
    @Override
    public List<Document> loadByGuid(final String guid) {
        final String _sql = "SELECT * FROM documents WHERE guid = ? ORDER BY date DESC";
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
            final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Document _item;
                _item = new Document();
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
                final String _tmpChilds;
                if (_cursor.isNull(_cursorIndexOfChilds)) {
                    _tmpChilds = null;
                } else {
                    _tmpChilds = _cursor.getString(_cursorIndexOfChilds);
                }
                _item.setChilds(ChildrenConverter.toList(_tmpChilds));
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
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNew);
                _item.setNew(_tmp != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
