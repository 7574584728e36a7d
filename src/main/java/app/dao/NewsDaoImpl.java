package app.dao;

import a1.u_2;
import a1.x_2;

import android.database.Cursor;

import app.converters.ChildrenConverter;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.News;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room-style DAO for the `news` table; rows are keyed by the pair (id, guid), and every statement
 * below binds its parameters in the column order of its SQL text.
 */
public final class NewsDaoImpl extends NewsSyncer {
  private final u_2 __db;

  private final a1.i_2<News> __insertionAdapterOfNews;

  private final a1.h_2<News> __deletionAdapterOfNews;

  private final a1.h_2<News> __updateAdapterOfNews;

  /**
   * All three adapters are built once against the same __db and reused for every call.
   */
  public NewsDaoImpl(final u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new a1.i_2<News>(__db) {
      @Override
      public String e() {
        // The twelve placeholders follow the column list exactly, so any added or reordered column
        // must shift every index in i() to match. OR ABORT makes a constraint clash fail this
        // statement only.
        return "INSERT OR ABORT INTO `news` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final e1.k_2 statement, final News entity) {
        // Each nullable string takes the F path when null and the v path otherwise, so it is never
        // passed to v as null.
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
        // conType, prio and index are primitives and are always bound through b0, with no null
        // branch.
        statement.b0(6, entity.getConType());
        statement.b0(7, entity.getPrio());
        statement.b0(8, entity.getIndex());
        // childs is stored as the single string from ChildrenConverter.fromList; a null result is
        // written as SQL NULL.
        final String _tmp = ChildrenConverter.fromList(entity.getChilds());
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
        // isNew is stored as an integer, 1 for true and 0 for false.
        final int _tmp_1 = entity.isNew() ? 1 : 0;
        statement.b0(12, (long) _tmp_1);
      }
    };
    this.__deletionAdapterOfNews = new a1.h_2<News>(__db) {
      @Override
      public String e() {
        // Under SQL rules `id = NULL` is never true, so a News whose id or guid is null matches no
        // row and deletes nothing.
        return "DELETE FROM `news` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void i(final e1.k_2 statement, final News entity) {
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
    this.__updateAdapterOfNews = new a1.h_2<News>(__db) {
      @Override
      public String e() {
        // Parameters 1 to 12 set the new values and 13 to 14 select the row. Both pairs come from
        // the same entity, so the (id, guid) key cannot be changed through this statement.
        return "UPDATE OR ABORT `news` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void i(final e1.k_2 statement, final News entity) {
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
        final String _tmp = ChildrenConverter.fromList(entity.getChilds());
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
        statement.b0(12, (long) _tmp_1);
        // The WHERE keys reuse id and guid at indices 13 and 14; if they differ from the stored
        // row, nothing is updated.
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
   * No extra type converters are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the count produced by the deletion adapter, 0 when no row has the entity's id and
   * guid.
   */
  @Override
  public int deleteNews(final News news) {
    __db.d();
    __db.e();
    try {
      // A() is reached only if j() returns normally; an exception skips it and goes straight to
      // the finally block.
      int _result = __deletionAdapterOfNews.j(news) + 0;
      __db.A();
      return _result;
    } finally {
      // i() runs on every path, including when the adapter throws.
      __db.i();
    }
  }

  /**
   * The inherited removeMissing is wrapped between e() and A()/i() so that all of its work sits
   * inside one such bracket.
   */
  @Override
  public void removeMissing(final String guid, final List<News> kept) {
    __db.e();
    try {
      super.removeMissing(guid, kept);
      __db.A();
    } finally {
      __db.i();
    }
  }

  /**
   * Looks up one row by both id and guid. With a null id or guid the `= ?` test never matches, so
   * the result is null.
   */
  @Override
  News findNews(final String id, final String guid) {
    final String _sql = "SELECT * FROM news WHERE id = ? AND guid = ?";
    final x_2 _statement = x_2.d(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.F(_argIndex);
    } else {
      _statement.v(_argIndex, id);
    }
    _argIndex = 2;
    if (guid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.v(_argIndex, guid);
    }
    __db.d();
    final Cursor _cursor = c1.b_2.b(__db, _statement, false, null);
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
      final News _result;
      // Only the first row is read; any further matches are ignored, and no match returns null.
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
        // A NULL childs column is passed to ChildrenConverter.toList as null.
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
        // Any nonzero stored value reads back as true, not only 1.
        _tmpIsNew = _tmp_1 != 0;
        _result.setNew(_tmpIsNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released even if reading a column throws.
      _cursor.close();
      _statement.n();
    }
  }

  /**
   * Returns every row for guid, newest first by the date column. An empty list means no rows,
   * never null.
   */
  @Override
  public List<News> getNewsForKey(final String guid) {
    // date is read as text, so DESC sorts by string order. For example, "9" comes before "10"
    // because "9" > "1".
    final String _sql = "SELECT * FROM news WHERE guid = ? ORDER BY date DESC";
    final x_2 _statement = x_2.d(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.v(_argIndex, guid);
    }
    __db.d();
    final Cursor _cursor = c1.b_2.b(__db, _statement, false, null);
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
      // The list is presized to the cursor's row count; each element is created as a News.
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
      _statement.n();
    }
  }

  /**
   * Runs the same query and mapping as getNewsForKey, so the two return identical results for the
   * same guid.
   */
  @Override
  public List<News> getNewsForGuid(final String guid) {
    final String _sql = "SELECT * FROM news WHERE guid = ? ORDER BY date DESC";
    final x_2 _statement = x_2.d(_sql, 1);
    int _argIndex = 1;
    if (guid == null) {
      _statement.F(_argIndex);
    } else {
      _statement.v(_argIndex, guid);
    }
    __db.d();
    final Cursor _cursor = c1.b_2.b(__db, _statement, false, null);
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
      _statement.n();
    }
  }

  /**
   * Inserts one row under OR ABORT. A failure leaves A() uncalled and still runs i().
   */
  @Override
  public long insertNews(final News news) {
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfNews.l(news);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  /**
   * Returns the count produced by the update adapter, 0 when no stored row has the entity's id and
   * guid.
   */
  @Override
  public int updateNews(final News news) {
    __db.d();
    __db.e();
    try {
      int _result = __updateAdapterOfNews.j(news) + 0;
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }
}
