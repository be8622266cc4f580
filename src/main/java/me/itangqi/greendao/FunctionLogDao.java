/*
 * Maps FunctionLog objects to rows of FUNCTION_LOG for greenDAO. Properties gives each column its
 * index and name, createTable and dropTable run the DDL, bindValues writes an entity into an
 * insert or update statement, and readKey and readEntity turn a cursor row back into an entity.
 * Column index n in Properties, in the DDL and at cursor offset plus n must all agree, while
 * statement slots are one higher because SQLite binds from 1. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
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
 * DAO for table "FUNCTION_LOG".
*/
public class FunctionLogDao extends AbstractDao<FunctionLog, Long> {

    public static final String TABLENAME = "FUNCTION_LOG";

    /**
     * Properties of entity FunctionLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks the primary key, whose column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Imgicon = new Property(3, int.class, "imgicon", false, "IMGICON");
    }


    public FunctionLogDao(DaoConfig config) {
        super(config);
    }

    public FunctionLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists turns the CREATE into a no-op when FUNCTION_LOG already exists; OpenHelper
        // passes false since it runs only for a new file.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUNCTION_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CONTENT\" TEXT," + // 2: content
                "\"IMGICON\" INTEGER NOT NULL);"); // 3: imgicon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNCTION_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FunctionLog entity) {
        // Statements are reused, and null fields below are skipped rather than bound; clearing
        // first makes every skipped slot NULL instead of holding a value from the last entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT key lets SQLite choose the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        // No null check: the getter returns a primitive and the column is NOT NULL.
        stmt.bindLong(4, entity.getImgicon());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FunctionLog entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getImgicon());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FunctionLog readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 2, name is read
        // from column 3 and imgicon from column 5.
        FunctionLog entity = new FunctionLog( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getInt(offset + 3) // imgicon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FunctionLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgicon(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(FunctionLog entity, long rowId) {
        // Writes the id SQLite assigned back into the entity so it can later be updated or deleted
        // by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FunctionLog entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FunctionLog entity) {
        // Decides insert versus update in calls such as save: any non-null id counts as already
        // stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
