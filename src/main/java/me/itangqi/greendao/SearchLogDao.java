/*
 * Maps SearchLog objects to and from the SEARCH_LOG table for AbstractDao, keyed by a Long row id.
 * createTable and dropTable run the schema SQL, bindValues writes an entity into statement
 * parameters 1 to 6, and readKey and readEntity read cursor columns offset to offset+5 back into
 * fields. updateKeyAfterInsert stores the generated id. All of them depend on the column order
 * _id, TYPE, NAME, CONTENT, IMGICON, DATE, which Properties also lists.
 */
package me.itangqi.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

// Written by hand in the form of greenDAO 3 generated code (the generator does not run in this build).
/** 
 * DAO for table "SEARCH_LOG".
*/
public class SearchLogDao extends AbstractDao<SearchLog, Long> {

    public static final String TABLENAME = "SEARCH_LOG";

    /**
     * Properties of entity SearchLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals here are cursor positions relative to offset; Id at 0 is the only primary-key
         * property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        /**
         * Declared with int.class, unlike the others, because imgicon is a primitive field that
         * cannot hold null.
         */
        public final static Property Imgicon = new Property(4, int.class, "imgicon", false, "IMGICON");
        public final static Property Date = new Property(5, String.class, "date", false, "DATE");
    }


    public SearchLogDao(DaoConfig config) {
        super(config);
    }

    public SearchLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Six columns in the order _id, TYPE, NAME, CONTENT, IMGICON, DATE; the binding indices 1
        // to 6 and the cursor offsets 0 to 5 below follow this order.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"NAME\" TEXT," + // 2: name
                "\"CONTENT\" TEXT," + // 3: content
                "\"IMGICON\" INTEGER NOT NULL," + // 4: imgicon
                "\"DATE\" TEXT);"); // 5: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise dropping a missing table makes
        // the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchLog entity) {
        // Clearing first keeps skipped null fields NULL instead of holding values bound for a
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite generates the id for the new row.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // imgicon is always bound, with no null check, because an int always has a value; an
        // entity that never set it stores 0, which satisfies the NOT NULL column.
        stmt.bindLong(5, entity.getImgicon());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchLog entity) {
        // Mirrors the DatabaseStatement overload exactly, including the unconditional bind of
        // imgicon at parameter 5.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getImgicon());

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the id from the entity's first cursor column, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchLog readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+5; imgicon at offset+4 uses getInt with no NULL check
        // because its column is NOT NULL, while every other column turns NULL into null.
        SearchLog entity = new SearchLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // imgicon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchLog entity, int offset) {
        // Updates an existing object from the row; text columns that are NULL set their fields to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // As in the constructor path, no NULL check is made here because the NOT NULL column
        // always holds a value.
        entity.setImgicon(cursor.getInt(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(SearchLog entity, long rowId) {
        // Stores the id SQLite assigned to the inserted row, so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SearchLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchLog entity) {
        // True once an id is present, which is after an insert or after reading the entity from
        // the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
