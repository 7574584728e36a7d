/*
 * Builds Room statement adapters that write Content entities into the `content` table and Start
 * entities into the `start_content` table. Each table gets an insert, a delete and an update
 * adapter. Every adapter pairs a SQL template from createQuery with a bind method that fills that
 * template's numbered placeholders from the entity's getters. Nullable strings are stored as SQL
 * NULL. Both tables are written with the same twelve columns and matched on the same id-and-guid
 * pair, so the Content and Start binders mirror each other line for line.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.ChildrenConverter;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.Start;

import java.util.Collections;
import java.util.List;

public final class ContentDaoImpl extends BaseDao {
  /**
   * The database handed to every adapter below; the adapters compile their statements against it.
   */
  private final RoomDatabase database;

  /**
   * Uses INSERT OR ABORT. A row that breaks a table constraint fails the statement instead of
   * replacing the row that is already stored.
   */
  private final EntityInsertionAdapter<Content> contentInsertAdapter;

  private final EntityInsertionAdapter<Start> startInsertAdapter;

  /**
   * Deletes the Content row whose id and guid both equal the entity's; the other ten columns play
   * no part in matching.
   */
  private final EntityDeletionOrUpdateAdapter<Content> contentDeleteAdapter;

  private final EntityDeletionOrUpdateAdapter<Start> startDeleteAdapter;

  /**
   * Rewrites all twelve columns of the row found by the entity's current id and guid.
   */
  private final EntityDeletionOrUpdateAdapter<Content> contentUpdateAdapter;

  private final EntityDeletionOrUpdateAdapter<Start> startUpdateAdapter;

  /**
   * The six adapters differ only in target table, SQL verb and the placeholders they bind; none of
   * them runs anything until a caller hands it an entity.
   */
  public ContentDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.contentInsertAdapter = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The twelve placeholders map in order onto the column list, so bind must fill positions 1
        // to 12 in exactly this order or values land in the wrong columns.
        return "INSERT OR ABORT INTO `content` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Content entity) {
        // Each nullable string takes the bindNull branch when absent, so the column holds SQL NULL
        // rather than a string value.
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
        // conType, prio and index are bound straight as integers with no null branch, so these
        // getters must yield numeric values.
        statement.bindLong(6, entity.getConType());
        statement.bindLong(7, entity.getPrio());
        statement.bindLong(8, entity.getIndex());
        final String _tmp;
        // ChildrenConverter flattens the children into one string before binding. When the
        // converter returns null, the `childs` column stores NULL.
        _tmp = ChildrenConverter.convert(entity.getChilds());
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
        final int _tmp_1;
        // SQLite has no boolean type, so isNew is stored as 1 for true and 0 for false. Readers
        // must treat any nonzero value as true.
        _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    };
    // Same column list and binding order as the Content insert, but written into `start_content`
    // from a Start entity.
    this.startInsertAdapter = new EntityInsertionAdapter<Start>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `start_content` (`id`,`date`,`title`,`detail`,`tags`,`conType`,`prio`,`index`,`childs`,`preview`,`guid`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Start entity) {
        // Positions 1 to 12 are bound in the same order as the column list above, so any change to
        // that list must be mirrored here.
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
        // Numeric columns again take no null branch, matching the Content binder.
        statement.bindLong(6, entity.getConType());
        statement.bindLong(7, entity.getPrio());
        statement.bindLong(8, entity.getIndex());
        final String _tmp;
        // Start children go through the same converter, so both tables store the children in one
        // shared string form.
        _tmp = ChildrenConverter.convert(entity.getChilds());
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
        final int _tmp_1;
        _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
      }
    };
    // Only placeholders 1 and 2 are used: id then guid, matching the WHERE clause order.
    this.contentDeleteAdapter = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // Matching on both id and guid means a row with the same id but another guid counts as a
        // different row and is left alone.
        return "DELETE FROM `content` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Content entity) {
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
    // Same id-and-guid delete as for Content, applied to `start_content`.
    this.startDeleteAdapter = new EntityDeletionOrUpdateAdapter<Start>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `start_content` WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Start entity) {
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
    this.contentUpdateAdapter = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The SET part takes placeholders 1 to 12 and the WHERE part takes 13 and 14. Both key
        // values come from the same entity, so this statement cannot move a row to a new id or
        // guid. An entity whose key differs from every stored row updates nothing.
        return "UPDATE OR ABORT `content` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Content entity) {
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
        final String _tmp;
        _tmp = ChildrenConverter.convert(entity.getChilds());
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
        final int _tmp_1;
        _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // Placeholders 13 and 14 repeat the id and guid already bound at 1 and 11, this time to
        // locate the row.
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
    // Mirror of the Content update for `start_content`: twelve SET values followed by the same
    // id-and-guid match.
    this.startUpdateAdapter = new EntityDeletionOrUpdateAdapter<Start>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `start_content` SET `id` = ?,`date` = ?,`title` = ?,`detail` = ?,`tags` = ?,`conType` = ?,`prio` = ?,`index` = ?,`childs` = ?,`preview` = ?,`guid` = ?,`isNew` = ? WHERE `id` = ? AND `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Start entity) {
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
        final String _tmp;
        _tmp = ChildrenConverter.convert(entity.getChilds());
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
        final int _tmp_1;
        _tmp_1 = entity.isNew() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        // As in the Content update, the WHERE key is taken from the entity itself, so the stored
        // key stays unchanged.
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
   * Returns an immutable empty list. The only conversion these adapters need, for the children, is
   * done inline through ChildrenConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
