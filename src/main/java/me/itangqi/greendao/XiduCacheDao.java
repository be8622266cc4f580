/*
 * Maps XiduCache objects to rows of the XIDU_CACHE SQLite table, with greenDAO's AbstractDao
 * driving the calls. Writes go through bindValues, reads through readKey and the two readEntity
 * forms, and after an insert updateKeyAfterInsert copies the new row id into the entity. One
 * column order ties all of them together: _id, FILE_PATH, FILE_NAME, ADD_TIME is property ordinal
 * 0 to 3, cursor offset plus 0 to 3, and statement position 1 to 4, so adding or moving a column
 * means changing every one of these places in step.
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
 * DAO for table "XIDU_CACHE".
*/
public class XiduCacheDao extends AbstractDao<XiduCache, Long> {

    public static final String TABLENAME = "XIDU_CACHE";

    /**
     * Properties of entity XiduCache.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal and the last is its SQL name; Id is the only
         * primary-key property.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property AddTime = new Property(3, String.class, "addTime", false, "ADD_TIME");
    }


    public XiduCacheDao(DaoConfig config) {
        super(config);
    }

    public XiduCacheDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a table that
        // already exists is left alone instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"XIDU_CACHE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"ADD_TIME\" TEXT);"); // 3: addTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"XIDU_CACHE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XiduCache entity) {
        // The statement may be reused, so clearing comes first: a field that is null now is
        // skipped below and must be bound as NULL, not keep the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Positions are 1-based; an id left unbound stays NULL, which lets the AUTOINCREMENT
            // key choose the row id on insert.
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(4, addTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XiduCache entity) {
        // Same binding as the DatabaseStatement form, on the platform SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }

        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(4, addTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset + 0, with a NULL giving null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public XiduCache readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start part-way into a wider cursor, for example at
        // 4 when another entity's four columns come first; each NULL column becomes a null field.
        XiduCache entity = new XiduCache( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // addTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, XiduCache entity, int offset) {
        // Overwrites every field of an existing object, so a NULL in the row replaces whatever
        // value the object held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(XiduCache entity, long rowId) {
        // rowId is the id SQLite assigned; once stored, hasKey is true for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(XiduCache entity) {
        // A null entity gives a null key rather than an error.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(XiduCache entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has setters, which the three-argument readEntity uses to refresh
        // an object in place.
        return true;
    }

}
