/*
 * Maps AccountCacheBean onto the ACCOUNT_CACHE_BEAN table for greenDAO. Properties gives each
 * field its ordinal and column, and createTable and dropTable manage the schema. bindValues copies
 * an entity into a write statement, and readKey and readEntity build or refill an entity from a
 * cursor row. All of these depend on one column order, id at 0 through creadTime at 17. A new
 * column must therefore go in the same position in Properties, the CREATE statement, both
 * bindValues, both readEntity methods and the entity's constructor.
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
 * DAO for table "ACCOUNT_CACHE_BEAN".
*/
public class AccountCacheBeanDao extends AbstractDao<AccountCacheBean, Long> {

    /**
     * Same name as the one the SQL strings below spell out instead of using this constant.
     */
    public static final String TABLENAME = "ACCOUNT_CACHE_BEAN";

    /**
     * Properties of entity AccountCacheBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals match cursor column positions. Only Id is the primary key, and its column is
         * _id rather than ID. Query conditions are built from these, for example
         * Properties.Title.eq(x).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FlowType = new Property(1, String.class, "flowType", false, "FLOW_TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property ReimbrurseList = new Property(3, String.class, "reimbrurseList", false, "REIMBRURSE_LIST");
        public final static Property CostType = new Property(4, String.class, "costType", false, "COST_TYPE");
        public final static Property CostName = new Property(5, String.class, "costName", false, "COST_NAME");
        public final static Property TotalMoney = new Property(6, String.class, "totalMoney", false, "TOTAL_MONEY");
        public final static Property DeptId = new Property(7, String.class, "deptId", false, "DEPT_ID");
        public final static Property DeptName = new Property(8, String.class, "deptName", false, "DEPT_NAME");
        public final static Property Reason = new Property(9, String.class, "reason", false, "REASON");
        public final static Property Files = new Property(10, String.class, "files", false, "FILES");
        public final static Property EinvoiceFile = new Property(11, String.class, "einvoiceFile", false, "EINVOICE_FILE");
        public final static Property EinvoiceInfoId = new Property(12, String.class, "einvoiceInfoId", false, "EINVOICE_INFO_ID");
        public final static Property ReceiverName = new Property(13, String.class, "receiverName", false, "RECEIVER_NAME");
        public final static Property ReceiverBankName = new Property(14, String.class, "receiverBankName", false, "RECEIVER_BANK_NAME");
        public final static Property ReceiverBankCardNumber = new Property(15, String.class, "receiverBankCardNumber", false, "RECEIVER_BANK_CARD_NUMBER");
        public final static Property RoleOModelsBean = new Property(16, String.class, "roleOModelsBean", false, "ROLE_OMODELS_BEAN");
        /**
         * The only Long property besides Id, read with getLong.
         */
        public final static Property CreadTime = new Property(17, Long.class, "creadTime", false, "CREAD_TIME");
    }


    /**
     * This constructor takes no session; the second form passes a session on to the base class.
     */
    public AccountCacheBeanDao(DaoConfig config) {
        super(config);
    }

    public AccountCacheBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, an existing table is left as it is, so a column added later is not
        // created on a device that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are never reused, even after rows
        // are deleted; every other column has no constraint and accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ACCOUNT_CACHE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLOW_TYPE\" TEXT," + // 1: flowType
                "\"TITLE\" TEXT," + // 2: title
                "\"REIMBRURSE_LIST\" TEXT," + // 3: reimbrurseList
                "\"COST_TYPE\" TEXT," + // 4: costType
                "\"COST_NAME\" TEXT," + // 5: costName
                "\"TOTAL_MONEY\" TEXT," + // 6: totalMoney
                "\"DEPT_ID\" TEXT," + // 7: deptId
                "\"DEPT_NAME\" TEXT," + // 8: deptName
                "\"REASON\" TEXT," + // 9: reason
                "\"FILES\" TEXT," + // 10: files
                "\"EINVOICE_FILE\" TEXT," + // 11: einvoiceFile
                "\"EINVOICE_INFO_ID\" TEXT," + // 12: einvoiceInfoId
                "\"RECEIVER_NAME\" TEXT," + // 13: receiverName
                "\"RECEIVER_BANK_NAME\" TEXT," + // 14: receiverBankName
                "\"RECEIVER_BANK_CARD_NUMBER\" TEXT," + // 15: receiverBankCardNumber
                "\"ROLE_OMODELS_BEAN\" TEXT," + // 16: roleOModelsBean
                "\"CREAD_TIME\" INTEGER);"); // 17: creadTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACCOUNT_CACHE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AccountCacheBean entity) {
        // Clearing first means a null field, which is skipped below, is bound as NULL rather than
        // keeping a value from an earlier use of the statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, one more than the property ordinal. A null id leaves
            // position 1 unbound, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }

        String flowType = entity.getFlowType();
        if (flowType != null) {
            stmt.bindString(2, flowType);
        }

        String title = entity.getTitle();
        if (title != null) {
            // For example, title, ordinal 2, goes to position 3.
            stmt.bindString(3, title);
        }

        String reimbrurseList = entity.getReimbrurseList();
        if (reimbrurseList != null) {
            stmt.bindString(4, reimbrurseList);
        }

        String costType = entity.getCostType();
        if (costType != null) {
            stmt.bindString(5, costType);
        }

        String costName = entity.getCostName();
        if (costName != null) {
            stmt.bindString(6, costName);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(7, totalMoney);
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(8, deptId);
        }

        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(9, deptName);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(10, reason);
        }

        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(11, files);
        }

        String einvoiceFile = entity.getEinvoiceFile();
        if (einvoiceFile != null) {
            stmt.bindString(12, einvoiceFile);
        }

        String einvoiceInfoId = entity.getEinvoiceInfoId();
        if (einvoiceInfoId != null) {
            stmt.bindString(13, einvoiceInfoId);
        }

        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(14, receiverName);
        }

        String receiverBankName = entity.getReceiverBankName();
        if (receiverBankName != null) {
            stmt.bindString(15, receiverBankName);
        }

        String receiverBankCardNumber = entity.getReceiverBankCardNumber();
        if (receiverBankCardNumber != null) {
            stmt.bindString(16, receiverBankCardNumber);
        }

        String roleOModelsBean = entity.getRoleOModelsBean();
        if (roleOModelsBean != null) {
            stmt.bindString(17, roleOModelsBean);
        }

        Long creadTime = entity.getCreadTime();
        if (creadTime != null) {
            // creadTime is the only non-key value bound with bindLong; position 18 is the last
            // column.
            stmt.bindLong(18, creadTime);
        }
    }

    /**
     * Same bindings as the overload above, for a platform SQLiteStatement. The two must change
     * together, or rows written through one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AccountCacheBean entity) {
        // Cleared here too, so skipped positions are written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String flowType = entity.getFlowType();
        if (flowType != null) {
            stmt.bindString(2, flowType);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String reimbrurseList = entity.getReimbrurseList();
        if (reimbrurseList != null) {
            stmt.bindString(4, reimbrurseList);
        }

        String costType = entity.getCostType();
        if (costType != null) {
            stmt.bindString(5, costType);
        }

        String costName = entity.getCostName();
        if (costName != null) {
            stmt.bindString(6, costName);
        }

        String totalMoney = entity.getTotalMoney();
        if (totalMoney != null) {
            stmt.bindString(7, totalMoney);
        }

        String deptId = entity.getDeptId();
        if (deptId != null) {
            stmt.bindString(8, deptId);
        }

        String deptName = entity.getDeptName();
        if (deptName != null) {
            stmt.bindString(9, deptName);
        }

        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(10, reason);
        }

        String files = entity.getFiles();
        if (files != null) {
            stmt.bindString(11, files);
        }

        String einvoiceFile = entity.getEinvoiceFile();
        if (einvoiceFile != null) {
            stmt.bindString(12, einvoiceFile);
        }

        String einvoiceInfoId = entity.getEinvoiceInfoId();
        if (einvoiceInfoId != null) {
            stmt.bindString(13, einvoiceInfoId);
        }

        String receiverName = entity.getReceiverName();
        if (receiverName != null) {
            stmt.bindString(14, receiverName);
        }

        String receiverBankName = entity.getReceiverBankName();
        if (receiverBankName != null) {
            stmt.bindString(15, receiverBankName);
        }

        String receiverBankCardNumber = entity.getReceiverBankCardNumber();
        if (receiverBankCardNumber != null) {
            stmt.bindString(16, receiverBankCardNumber);
        }

        String roleOModelsBean = entity.getRoleOModelsBean();
        if (roleOModelsBean != null) {
            stmt.bindString(17, roleOModelsBean);
        }

        Long creadTime = entity.getCreadTime();
        if (creadTime != null) {
            stmt.bindLong(18, creadTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the key sits at offset + 0. A
        // NULL _id gives null rather than the 0 that getLong returns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AccountCacheBean readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong returns 0 for NULL and would
        // turn a missing creadTime into 0. Arguments are positional and must follow the
        // constructor order; with offset 5, for example, creadTime comes from column 22.
        AccountCacheBean entity = new AccountCacheBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // flowType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reimbrurseList
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // costType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // costName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // totalMoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deptId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deptName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // reason
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // files
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // einvoiceFile
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // einvoiceInfoId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // receiverName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // receiverBankName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // receiverBankCardNumber
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // roleOModelsBean
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // creadTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AccountCacheBean entity, int offset) {
        // Refills an existing entity in place. Every field is overwritten, with null where the
        // column is NULL, so nothing from the old state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlowType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReimbrurseList(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCostType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCostName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTotalMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeptId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeptName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setReason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFiles(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setEinvoiceFile(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEinvoiceInfoId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReceiverName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setReceiverBankName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setReceiverBankCardNumber(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRoleOModelsBean(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreadTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }

    @Override
    protected final Long updateKeyAfterInsert(AccountCacheBean entity, long rowId) {
        // Writes the row id that SQLite returned back into the entity, so after an insert getId
        // equals the stored _id and later updates find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AccountCacheBean entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AccountCacheBean entity) {
        // Unlike getKey, this does not accept a null entity. A null id means the entity was never
        // inserted, for example one made with the no-argument constructor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update these entities by their key.
        return true;
    }

}
