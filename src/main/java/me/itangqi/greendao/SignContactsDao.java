/*
 * Maps SignContacts objects to and from the SIGN_CONTACTS table for AbstractDao, keyed by a Long
 * row id. createTable and dropTable run the schema SQL. The two bindValues overloads write an
 * entity into statement parameters 1 to 11, readKey and both readEntity methods read cursor
 * columns offset to offset+10 back into fields, and updateKeyAfterInsert stores the generated id.
 * All of these, and Properties, depend on one fixed order of eleven columns, so adding or moving a
 * column means changing each of them.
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
 * DAO for table "SIGN_CONTACTS".
*/
public class SignContactsDao extends AbstractDao<SignContacts, Long> {

    public static final String TABLENAME = "SIGN_CONTACTS";

    /**
     * Properties of entity SignContacts.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are each column's position relative to offset and must match
         * createTable, the bind indices minus one, and readEntity's reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property UserPhone = new Property(3, String.class, "userPhone", false, "USER_PHONE");
        public final static Property SignType = new Property(4, String.class, "signType", false, "SIGN_TYPE");
        public final static Property UserPic = new Property(5, String.class, "userPic", false, "USER_PIC");
        public final static Property Date = new Property(6, String.class, "date", false, "DATE");
        public final static Property UserIdSelf = new Property(7, String.class, "userIdSelf", false, "USER_ID_SELF");
        public final static Property EntName = new Property(8, String.class, "entName", false, "ENT_NAME");
        public final static Property EntId = new Property(9, String.class, "entId", false, "ENT_ID");
        public final static Property IsReal = new Property(10, String.class, "isReal", false, "IS_REAL");
    }


    /**
     * Both constructors only pass their arguments on to AbstractDao; the second also hands over a
     * DaoSession.
     */
    public SignContactsDao(DaoConfig config) {
        super(config);
    }

    public SignContactsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Creates eleven columns, all TEXT except the AUTOINCREMENT integer key; with ifNotExists
        // true a table that already exists is left untouched.
        db.execSQL("CREATE TABLE " + constraint + "\"SIGN_CONTACTS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"USER_PHONE\" TEXT," + // 3: userPhone
                "\"SIGN_TYPE\" TEXT," + // 4: signType
                "\"USER_PIC\" TEXT," + // 5: userPic
                "\"DATE\" TEXT," + // 6: date
                "\"USER_ID_SELF\" TEXT," + // 7: userIdSelf
                "\"ENT_NAME\" TEXT," + // 8: entName
                "\"ENT_ID\" TEXT," + // 9: entId
                "\"IS_REAL\" TEXT);"); // 10: isReal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, that is with ifExists false, dropping an absent table makes the
        // statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGN_CONTACTS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SignContacts entity) {
        // Every field is bound only when non-null, so the bindings are cleared first to make
        // skipped fields NULL rather than values kept from an earlier entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so NULL is inserted into the key column and SQLite
        // assigns a new id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Parameter k carries the column at index k-1: userId goes to parameter 2, and isReal, the
        // column at index 10, goes to parameter 11.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(4, userPhone);
        }

        String signType = entity.getSignType();
        if (signType != null) {
            stmt.bindString(5, signType);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(6, userPic);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }

        String userIdSelf = entity.getUserIdSelf();
        if (userIdSelf != null) {
            stmt.bindString(8, userIdSelf);
        }

        String entName = entity.getEntName();
        if (entName != null) {
            stmt.bindString(9, entName);
        }

        String entId = entity.getEntId();
        if (entId != null) {
            stmt.bindString(10, entId);
        }

        String isReal = entity.getIsReal();
        if (isReal != null) {
            stmt.bindString(11, isReal);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SignContacts entity) {
        // Must bind the same eleven parameters in the same order as the DatabaseStatement
        // overload; only the statement type differs.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(4, userPhone);
        }

        String signType = entity.getSignType();
        if (signType != null) {
            stmt.bindString(5, signType);
        }

        String userPic = entity.getUserPic();
        if (userPic != null) {
            stmt.bindString(6, userPic);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(7, date);
        }

        String userIdSelf = entity.getUserIdSelf();
        if (userIdSelf != null) {
            stmt.bindString(8, userIdSelf);
        }

        String entName = entity.getEntName();
        if (entName != null) {
            stmt.bindString(9, entName);
        }

        String entId = entity.getEntId();
        if (entId != null) {
            stmt.bindString(10, entId);
        }

        String isReal = entity.getIsReal();
        if (isReal != null) {
            stmt.bindString(11, isReal);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the entity's first column, offset, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SignContacts readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset+10 into the constructor's arguments in order; with offset
        // 0, isReal comes from column 10, and any NULL column becomes a null field.
        SignContacts entity = new SignContacts( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userPhone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // signType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userPic
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userIdSelf
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // entName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // entId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // isReal
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SignContacts entity, int offset) {
        // Refreshes an existing object in place; every setter runs, so NULL columns clear their
        // fields instead of keeping old values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserIdSelf(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEntName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEntId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsReal(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(SignContacts entity, long rowId) {
        // Writes the new row's id into the entity, so getKey and hasKey treat it as stored from
        // then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SignContacts entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SignContacts entity) {
        // True whenever an id is set, whether from updateKeyAfterInsert, readEntity or setId.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
