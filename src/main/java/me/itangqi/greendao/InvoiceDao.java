/*
 * Maps Invoice objects to rows of the INVOICE table for greenDAO. Properties names each of the 19
 * columns with its index, createTable and dropTable run the DDL, the two bindValues overloads
 * write an entity into an insert or update statement, and readKey and the two readEntity methods
 * rebuild an entity from a cursor row. The key is the _id column, held as a Long that stays null
 * until SQLite assigns a row id, which updateKeyAfterInsert then writes back. One column order, 0
 * for id through 18 for date, runs through Properties, the DDL and cursor offsets, and, shifted by
 * one, through the statement slots.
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
 * DAO for table "INVOICE".
*/
public class InvoiceDao extends AbstractDao<Invoice, Long> {

    /**
     * Table name for other code to use; the DDL below writes the same name inline.
     */
    public static final String TABLENAME = "INVOICE";

    /**
     * Properties of entity Invoice.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's place in the DDL and in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Tradename = new Property(1, String.class, "tradename", false, "TRADENAME");
        public final static Property Model = new Property(2, String.class, "model", false, "MODEL");
        public final static Property Unit = new Property(3, String.class, "unit", false, "UNIT");
        public final static Property Number = new Property(4, String.class, "number", false, "NUMBER");
        public final static Property Unitprice = new Property(5, String.class, "unitprice", false, "UNITPRICE");
        public final static Property Money = new Property(6, String.class, "money", false, "MONEY");
        public final static Property Taxrate = new Property(7, String.class, "taxrate", false, "TAXRATE");
        public final static Property Taxlimit = new Property(8, String.class, "taxlimit", false, "TAXLIMIT");
        public final static Property Phone = new Property(9, String.class, "phone", false, "PHONE");
        public final static Property Nsrsbh = new Property(10, String.class, "nsrsbh", false, "NSRSBH");
        public final static Property Buyname = new Property(11, String.class, "buyname", false, "BUYNAME");
        public final static Property Buyaddress = new Property(12, String.class, "buyaddress", false, "BUYADDRESS");
        public final static Property Buyaccount = new Property(13, String.class, "buyaccount", false, "BUYACCOUNT");
        public final static Property Sumpic = new Property(14, String.class, "sumpic", false, "SUMPIC");
        public final static Property User = new Property(15, String.class, "user", false, "USER");
        public final static Property Type = new Property(16, String.class, "type", false, "TYPE");
        public final static Property Dh = new Property(17, String.class, "dh", false, "DH");
        /**
         * Highest ordinal, 18; a new column must take 19 here and in the DDL, both bindValues
         * overloads and both readEntity methods.
         */
        public final static Property Date = new Property(18, String.class, "date", false, "DATE");
    }


    public InvoiceDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession uses this form; the config carries that session's identity scope.
     */
    public InvoiceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is; with false, the create fails
        // if INVOICE already exists, which is what OpenHelper.onCreate passes for a new file.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INVOICE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRADENAME\" TEXT," + // 1: tradename
                "\"MODEL\" TEXT," + // 2: model
                "\"UNIT\" TEXT," + // 3: unit
                "\"NUMBER\" TEXT," + // 4: number
                "\"UNITPRICE\" TEXT," + // 5: unitprice
                "\"MONEY\" TEXT," + // 6: money
                "\"TAXRATE\" TEXT," + // 7: taxrate
                "\"TAXLIMIT\" TEXT," + // 8: taxlimit
                "\"PHONE\" TEXT," + // 9: phone
                "\"NSRSBH\" TEXT," + // 10: nsrsbh
                "\"BUYNAME\" TEXT," + // 11: buyname
                "\"BUYADDRESS\" TEXT," + // 12: buyaddress
                "\"BUYACCOUNT\" TEXT," + // 13: buyaccount
                "\"SUMPIC\" TEXT," + // 14: sumpic
                "\"USER\" TEXT," + // 15: user
                "\"TYPE\" TEXT," + // 16: type
                "\"DH\" TEXT," + // 17: dh
                "\"DATE\" TEXT);"); // 18: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the drop fail; DevOpenHelper passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INVOICE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Invoice entity) {
        // Clearing is required because null fields are skipped below: on a reused statement, a
        // skipped slot would otherwise keep the previous invoice's value instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // Slot numbers are the Property ordinal plus one since SQLite binds from 1; id, ordinal 0,
        // goes in slot 1 only when set, so a new invoice gets its row id from AUTOINCREMENT.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Every other field follows the same rule: a null String leaves its slot NULL, and any
        // other value, an empty string included, is bound as text.
        String tradename = entity.getTradename();
        if (tradename != null) {
            stmt.bindString(2, tradename);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }

        String unitprice = entity.getUnitprice();
        if (unitprice != null) {
            stmt.bindString(6, unitprice);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }

        String taxrate = entity.getTaxrate();
        if (taxrate != null) {
            stmt.bindString(8, taxrate);
        }

        String taxlimit = entity.getTaxlimit();
        if (taxlimit != null) {
            stmt.bindString(9, taxlimit);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        // For example, nsrsbh has ordinal 10, so it binds to slot 11 and is read back from cursor
        // offset plus 10.
        String nsrsbh = entity.getNsrsbh();
        if (nsrsbh != null) {
            stmt.bindString(11, nsrsbh);
        }

        String buyname = entity.getBuyname();
        if (buyname != null) {
            stmt.bindString(12, buyname);
        }

        String buyaddress = entity.getBuyaddress();
        if (buyaddress != null) {
            stmt.bindString(13, buyaddress);
        }

        String buyaccount = entity.getBuyaccount();
        if (buyaccount != null) {
            stmt.bindString(14, buyaccount);
        }

        String sumpic = entity.getSumpic();
        if (sumpic != null) {
            stmt.bindString(15, sumpic);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(16, user);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }

        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(18, dh);
        }

        // date, ordinal 18, fills the last slot, 19, matching the 19 columns of the DDL.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(19, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Invoice entity) {
        // Same binding as the DatabaseStatement overload, but against Android's own
        // SQLiteStatement; a change to one must be made to the other so both paths write identical
        // rows.
        stmt.clearBindings();

        // Same id rule: bound only when non-null, leaving NULL for AUTOINCREMENT.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String tradename = entity.getTradename();
        if (tradename != null) {
            stmt.bindString(2, tradename);
        }

        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(3, model);
        }

        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(4, unit);
        }

        String number = entity.getNumber();
        if (number != null) {
            stmt.bindString(5, number);
        }

        String unitprice = entity.getUnitprice();
        if (unitprice != null) {
            stmt.bindString(6, unitprice);
        }

        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }

        String taxrate = entity.getTaxrate();
        if (taxrate != null) {
            stmt.bindString(8, taxrate);
        }

        String taxlimit = entity.getTaxlimit();
        if (taxlimit != null) {
            stmt.bindString(9, taxlimit);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(10, phone);
        }

        String nsrsbh = entity.getNsrsbh();
        if (nsrsbh != null) {
            stmt.bindString(11, nsrsbh);
        }

        String buyname = entity.getBuyname();
        if (buyname != null) {
            stmt.bindString(12, buyname);
        }

        String buyaddress = entity.getBuyaddress();
        if (buyaddress != null) {
            stmt.bindString(13, buyaddress);
        }

        String buyaccount = entity.getBuyaccount();
        if (buyaccount != null) {
            stmt.bindString(14, buyaccount);
        }

        String sumpic = entity.getSumpic();
        if (sumpic != null) {
            stmt.bindString(15, sumpic);
        }

        String user = entity.getUser();
        if (user != null) {
            stmt.bindString(16, user);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(17, type);
        }

        String dh = entity.getDh();
        if (dh != null) {
            stmt.bindString(18, dh);
        }

        // This is the last slot here too; both overloads must end at slot 19.
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(19, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check comes first so a NULL key becomes null rather than whatever getLong
        // returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Invoice readEntity(Cursor cursor, int offset) {
        // Builds a new Invoice by position, checking each column with isNull first so SQL NULL
        // stays a Java null; with offset 5, for example, id comes from column 5 and date from
        // column 23.
        Invoice entity = new Invoice( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tradename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // model
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // unit
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // number
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unitprice
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // money
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // taxrate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // taxlimit
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // phone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nsrsbh
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // buyname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // buyaddress
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // buyaccount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sumpic
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // user
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dh
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // date
        );
        // The result is always a fresh object; any identity-scope caching is done by the base DAO
        // that calls this.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Invoice entity, int offset) {
        // Overwrites every field of an existing object, which lets a refresh reload a row into the
        // same instance; the offsets match the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTradename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnit(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnitprice(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaxrate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaxlimit(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNsrsbh(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBuyname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBuyaddress(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBuyaccount(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSumpic(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUser(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDh(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // No field is skipped, so a NULL column always clears the old value.
        entity.setDate(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }

    @Override
    protected final Long updateKeyAfterInsert(Invoice entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it makes hasKey true and lets later
        // updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Invoice entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Invoice entity) {
        // Only the id decides; an unsaved invoice with a hand-set id is treated as already stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh work on Invoice objects in place.
        return true;
    }

}
