package app.dao;

import a1.u_2;
import a1.x_2;

import android.database.Cursor;

import de.weldetia.dsbmobile.data.models.Timetable;

import app.converters.ChildrenConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Maps rows of the `timetables` table to and from Timetable objects. Each write method runs inside
 * try/finally, so the call in the finally block runs whether the write succeeds or throws.
 */
public final class TimetableDaoImpl extends TimetableDaoBase {
    private final u_2 db;

    private final a1.i_2<Timetable> insertionAdapter;

    private final a1.h_2<Timetable> deletionAdapter;

    private final a1.h_2<Timetable> updateAdapter;

    public TimetableDaoImpl(final u_2 __db) {
        this.db = __db;
        this.insertionAdapter = new a1.i_2<Timetable>(__db) {
            @Override
            public String e() {
                // INSERT OR ABORT makes a row that breaks a key or unique constraint fail the
                // statement instead of replacing the existing row. The twelve placeholders follow
                // the column list in this order.
                return "INSERT OR ABORT INTO `timetables` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void i(final e1.k_2 statement, final Timetable entity) {
                // Parameter positions 1 to 12 must match the column order in the SQL above. If one
                // side is reordered without the other, values land in the wrong columns without
                // any error. Nullable fields take the null branch instead of being bound as text.
                if (entity.getId() == null) {
                    statement.F(1);
                } else {
                    statement.v(1, entity.getId());
                }
                if (entity.getDate() == null) {
                    statement.F(2);
                } else {
                    statement.v(2, entity.getDate());
                }
                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.v(3, entity.getTitle());
                }
                if (entity.getDetail() == null) {
                    statement.F(4);
                } else {
                    statement.v(4, entity.getDetail());
                }
                if (entity.getTags() == null) {
                    statement.F(5);
                } else {
                    statement.v(5, entity.getTags());
                }
                // conType, prio and index are bound without a null check, so this adapter always
                // stores a value for them.
                statement.b0(6, entity.getConType());
                statement.b0(7, entity.getPrio());
                statement.b0(8, entity.getIndex());
                // childs is stored as the string ChildrenConverter produces. A null result becomes
                // NULL, and readers turn it back with ChildrenConverter.toChilds.
                final String _tmp = ChildrenConverter.fromChilds(entity.getChilds());
                if (_tmp == null) {
                    statement.F(9);
                } else {
                    statement.v(9, _tmp);
                }
                if (entity.getPreview() == null) {
                    statement.F(10);
                } else {
                    statement.v(10, entity.getPreview());
                }
                if (entity.getGuid() == null) {
                    statement.F(11);
                } else {
                    statement.v(11, entity.getGuid());
                }
                // isNew is stored as 1 or 0. Readers treat any nonzero value as true.
                final int _tmp_1 = entity.isNew() ? 1 : 0;
                statement.b0(12, _tmp_1);
            }
        };
        this.deletionAdapter = new a1.h_2<Timetable>(__db) {
            @Override
            public String e() {
                // A row matches only when both id and guid are equal. An entity with a null id or
                // guid binds NULL, and `= NULL` is never true in SQL, so such an entity deletes
                // nothing.
                return "DELETE FROM `timetables` WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void i(final e1.k_2 statement, final Timetable entity) {
                if (entity.getId() == null) {
                    statement.F(1);
                } else {
                    statement.v(1, entity.getId());
                }
                if (entity.getGuid() == null) {
                    statement.F(2);
                } else {
                    statement.v(2, entity.getGuid());
                }
            }
        };
        this.updateAdapter = new a1.h_2<Timetable>(__db) {
            @Override
            public String e() {
                // With UPDATE OR REPLACE, a constraint conflict caused by the new values makes
                // SQLite delete the conflicting row rather than fail. Positions 1 to 12 set the
                // new values, and 13 and 14 select the row.
                return "UPDATE OR REPLACE `timetables` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
            }

            @Override
            public void i(final e1.k_2 statement, final Timetable entity) {
                if (entity.getId() == null) {
                    statement.F(1);
                } else {
                    statement.v(1, entity.getId());
                }
                if (entity.getDate() == null) {
                    statement.F(2);
                } else {
                    statement.v(2, entity.getDate());
                }
                if (entity.getTitle() == null) {
                    statement.F(3);
                } else {
                    statement.v(3, entity.getTitle());
                }
                if (entity.getDetail() == null) {
                    statement.F(4);
                } else {
                    statement.v(4, entity.getDetail());
                }
                if (entity.getTags() == null) {
                    statement.F(5);
                } else {
                    statement.v(5, entity.getTags());
                }
                statement.b0(6, entity.getConType());
                statement.b0(7, entity.getPrio());
                statement.b0(8, entity.getIndex());
                final String _tmp = ChildrenConverter.fromChilds(entity.getChilds());
                if (_tmp == null) {
                    statement.F(9);
                } else {
                    statement.v(9, _tmp);
                }
                if (entity.getPreview() == null) {
                    statement.F(10);
                } else {
                    statement.v(10, entity.getPreview());
                }
                if (entity.getGuid() == null) {
                    statement.F(11);
                } else {
                    statement.v(11, entity.getGuid());
                }
                final int _tmp_1 = entity.isNew() ? 1 : 0;
                statement.b0(12, _tmp_1);
                // The WHERE parameters reuse the same entity's id and guid. This update can
                // therefore never move a row to a different id or guid. A null id or guid matches
                // no row.
                if (entity.getId() == null) {
                    statement.F(13);
                } else {
                    statement.v(13, entity.getId());
                }
                if (entity.getGuid() == null) {
                    statement.F(14);
                } else {
                    statement.v(14, entity.getGuid());
                }
            }
        };
    }

    /**
     * Returns an empty list. ChildrenConverter is called directly in the binders and readers, not
     * through this list.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void deleteTimetable(final Timetable timetable) {
        this.db.d();
        this.db.e();
        try {
            // The call after the delete is reached only if the delete returns normally. The
            // finally call runs in both cases.
            this.deletionAdapter.j(timetable);
            this.db.A();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void deleteStale(final List<Timetable> timetables, final String guid) {
        this.db.e();
        try {
            // The whole base-class routine runs inside this try/finally. If it throws partway, the
            // call after it is skipped and the finally call still runs.
            super.deleteStale(timetables, guid);
            this.db.A();
        } finally {
            this.db.i();
        }
    }

    @Override
    public Timetable findTimetable(final String id, final String title, final String date, final String detail, final String guid) {
        // All five filters use `=`, so passing null for any argument matches no row.
        final String _sql = "SELECT * FROM TIMETABLES WHERE id = ? AND title = ? AND date = ? AND detail = ? AND guid = ?";
        final x_2 _statement = x_2.d(_sql, 5);
        if (id == null) {
            _statement.F(1);
        } else {
            _statement.v(1, id);
        }
        if (title == null) {
            _statement.F(2);
        } else {
            _statement.v(2, title);
        }
        if (date == null) {
            _statement.F(3);
        } else {
            _statement.v(3, date);
        }
        if (detail == null) {
            _statement.F(4);
        } else {
            _statement.v(4, detail);
        }
        if (guid == null) {
            _statement.F(5);
        } else {
            _statement.v(5, guid);
        }
        this.db.d();
        final Cursor _cursor = c1.b_2.b(this.db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read, so the mapping
            // does not depend on the column order of SELECT *.
            final int _cursorIndexOfId = c1.a_2.e(_cursor, "id");
            final int _cursorIndexOfDate = c1.a_2.e(_cursor, "date");
            final int _cursorIndexOfTitle = c1.a_2.e(_cursor, "title");
            final int _cursorIndexOfDetail = c1.a_2.e(_cursor, "detail");
            final int _cursorIndexOfTags = c1.a_2.e(_cursor, "tags");
            final int _cursorIndexOfConType = c1.a_2.e(_cursor, "conType");
            final int _cursorIndexOfPrio = c1.a_2.e(_cursor, "prio");
            final int _cursorIndexOfIndex = c1.a_2.e(_cursor, "index");
            final int _cursorIndexOfChilds = c1.a_2.e(_cursor, "childs");
            final int _cursorIndexOfPreview = c1.a_2.e(_cursor, "preview");
            final int _cursorIndexOfGuid = c1.a_2.e(_cursor, "guid");
            final int _cursorIndexOfIsNew = c1.a_2.e(_cursor, "isNew");
            final Timetable _result;
            // Only the first matching row is used, and which one comes first is not fixed because
            // the query has no ORDER BY. The method returns null when nothing matches.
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
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfChilds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfChilds);
                }
                _result.setChilds(ChildrenConverter.toChilds(_tmp));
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
                final int _tmpIsNew;
                _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
                // Any nonzero stored value reads as true, which matches the 1/0 the adapters
                // write.
                _result.setNew(_tmpIsNew != 0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed even if mapping a row throws.
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public List<Timetable> getTimetablesByGuid(final String guid) {
        // A null guid matches no row, because `guid = NULL` is never true.
        final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ? ORDER BY date DESC";
        final x_2 _statement = x_2.d(_sql, 1);
        if (guid == null) {
            _statement.F(1);
        } else {
            _statement.v(1, guid);
        }
        this.db.d();
        final Cursor _cursor = c1.b_2.b(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = c1.a_2.e(_cursor, "id");
            final int _cursorIndexOfDate = c1.a_2.e(_cursor, "date");
            final int _cursorIndexOfTitle = c1.a_2.e(_cursor, "title");
            final int _cursorIndexOfDetail = c1.a_2.e(_cursor, "detail");
            final int _cursorIndexOfTags = c1.a_2.e(_cursor, "tags");
            final int _cursorIndexOfConType = c1.a_2.e(_cursor, "conType");
            final int _cursorIndexOfPrio = c1.a_2.e(_cursor, "prio");
            final int _cursorIndexOfIndex = c1.a_2.e(_cursor, "index");
            final int _cursorIndexOfChilds = c1.a_2.e(_cursor, "childs");
            final int _cursorIndexOfPreview = c1.a_2.e(_cursor, "preview");
            final int _cursorIndexOfGuid = c1.a_2.e(_cursor, "guid");
            final int _cursorIndexOfIsNew = c1.a_2.e(_cursor, "isNew");
            // The list is presized to the row count. When nothing matches, the result is an empty
            // list, never null.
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
                _item.setChilds(ChildrenConverter.toChilds(_tmp));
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
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    List<Timetable> queryTimetablesByGuid(final String guid) {
        // Uses the same mapping as getTimetablesByGuid but has no ORDER BY, so rows come back in
        // whatever order SQLite yields them.
        final String _sql = "SELECT * FROM TIMETABLES WHERE guid = ?";
        final x_2 _statement = x_2.d(_sql, 1);
        if (guid == null) {
            _statement.F(1);
        } else {
            _statement.v(1, guid);
        }
        this.db.d();
        final Cursor _cursor = c1.b_2.b(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = c1.a_2.e(_cursor, "id");
            final int _cursorIndexOfDate = c1.a_2.e(_cursor, "date");
            final int _cursorIndexOfTitle = c1.a_2.e(_cursor, "title");
            final int _cursorIndexOfDetail = c1.a_2.e(_cursor, "detail");
            final int _cursorIndexOfTags = c1.a_2.e(_cursor, "tags");
            final int _cursorIndexOfConType = c1.a_2.e(_cursor, "conType");
            final int _cursorIndexOfPrio = c1.a_2.e(_cursor, "prio");
            final int _cursorIndexOfIndex = c1.a_2.e(_cursor, "index");
            final int _cursorIndexOfChilds = c1.a_2.e(_cursor, "childs");
            final int _cursorIndexOfPreview = c1.a_2.e(_cursor, "preview");
            final int _cursorIndexOfGuid = c1.a_2.e(_cursor, "guid");
            final int _cursorIndexOfIsNew = c1.a_2.e(_cursor, "isNew");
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
                _item.setChilds(ChildrenConverter.toChilds(_tmp));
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
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.n();
        }
    }

    @Override
    public long insertTimetable(final Timetable timetable) {
        this.db.d();
        this.db.e();
        try {
            // The result is returned only after the insert completed without throwing. A
            // constraint failure propagates as an exception.
            final long _result = this.insertionAdapter.l(timetable);
            this.db.A();
            return _result;
        } finally {
            this.db.i();
        }
    }

    @Override
    public void upsertAllForGuid(final String guid, final List<Timetable> timetables) {
        this.db.e();
        try {
            // The base-class routine runs inside this try/finally. If it throws partway, the call
            // after it is skipped and the finally call still runs.
            super.upsertAllForGuid(guid, timetables);
            this.db.A();
        } finally {
            this.db.i();
        }
    }

    @Override
    public void updateTimetable(final Timetable entity) {
        this.db.d();
        this.db.e();
        try {
            this.updateAdapter.j(entity);
            this.db.A();
        } finally {
            this.db.i();
        }
    }
}
