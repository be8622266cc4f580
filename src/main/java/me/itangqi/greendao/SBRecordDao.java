/*
 * Maps SBRecord objects to and from the SBRECORD table for AbstractDao, keyed by a Long row id.
 * The static methods create or drop the table. bindValues turns an entity into statement
 * parameters 1 to 3, readKey and readEntity turn cursor columns back into fields, and
 * updateKeyAfterInsert records the id SQLite generated. The column order _id, NAME, DATE is shared
 * by all of these and by Properties.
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
 * DAO for table "SBRECORD".
*/
public class SBRecordDao extends AbstractDao<SBRecord, Long> {

    public static final String TABLENAME = "SBRECORD";

    /**
     * Properties of entity SBRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are cursor positions relative to offset and must follow the column order
         * in createTable; only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
    }


    public SBRecordDao(DaoConfig config) {
        super(config);
    }

    public SBRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so a repeat call with true leaves
        // an existing table alone, while false fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SBRECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DATE\" TEXT);"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SBRECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SBRecord entity) {
        // Clearing matters because null fields are not bound below; without it they could keep a
        // value bound for an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // An unset id means parameter 1 goes in as NULL, and the AUTOINCREMENT key column then
        // receives a fresh id from SQLite.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SBRecord entity) {
        // Same bindings as the DatabaseStatement overload; a change in column order must be made
        // in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at the entity's first column; a NULL there gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SBRecord readEntity(Cursor cursor, int offset) {
        // Reads offset, offset+1 and offset+2; with offset 0 that is columns 0, 1 and 2, and with
        // offset 6 it is columns 6, 7 and 8.
        SBRecord entity = new SBRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SBRecord entity, int offset) {
        // Fills an existing object instead of creating one; NULL columns set their fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(SBRecord entity, long rowId) {
        // Copies the new row's id into the entity so that later key lookups through getKey find
        // it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SBRecord entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SBRecord entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
