/*
 * Maps PDFDownloadStatus objects to and from the PDFDOWNLOAD_STATUS table for AbstractDao, using
 * the url text as the key rather than a numeric id. createTable and dropTable run the schema SQL.
 * bindValues fills statement parameters from an entity, and readKey and readEntity rebuild
 * entities from cursor rows. All of them assume the column order URL, PROCESS_ID,
 * DOCUMENT_FILE_PATH that Properties records.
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
 * DAO for table "PDFDOWNLOAD_STATUS".
*/
public class PDFDownloadStatusDao extends AbstractDao<PDFDownloadStatus, String> {

    public static final String TABLENAME = "PDFDOWNLOAD_STATUS";

    /**
     * Properties of entity PDFDownloadStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag marks URL as the key column, matching readKey,
         * getKey and hasKey, which all work on url.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property ProcessId = new Property(1, String.class, "processId", false, "PROCESS_ID");
        public final static Property DocumentFilePath = new Property(2, String.class, "documentFilePath", false, "DOCUMENT_FILE_PATH");
    }


    public PDFDownloadStatusDao(DaoConfig config) {
        super(config);
    }

    public PDFDownloadStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // URL is declared TEXT PRIMARY KEY NOT NULL, so SQLite refuses a row without a url and
        // never stores two rows with the same url.
        db.execSQL("CREATE TABLE " + constraint + "\"PDFDOWNLOAD_STATUS\" (" + //
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"PROCESS_ID\" TEXT," + // 1: processId
                "\"DOCUMENT_FILE_PATH\" TEXT);"); // 2: documentFilePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail; true
        // turns that case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PDFDOWNLOAD_STATUS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PDFDownloadStatus entity) {
        // Skipped null fields must end up as NULL, not as values left on this statement by a
        // previous entity, which is why bindings are cleared first.
        stmt.clearBindings();

        String url = entity.getUrl();
        // A null url stays unbound and is inserted as NULL, which the NOT NULL key column rejects.
        if (url != null) {
            stmt.bindString(1, url);
        }

        String processId = entity.getProcessId();
        if (processId != null) {
            stmt.bindString(2, processId);
        }

        String documentFilePath = entity.getDocumentFilePath();
        if (documentFilePath != null) {
            stmt.bindString(3, documentFilePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PDFDownloadStatus entity) {
        // Keep in step with the DatabaseStatement overload: parameter n always carries the table
        // column at index n-1.
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String processId = entity.getProcessId();
        if (processId != null) {
            stmt.bindString(2, processId);
        }

        String documentFilePath = entity.getDocumentFilePath();
        if (documentFilePath != null) {
            stmt.bindString(3, documentFilePath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key as text from the cursor column at offset, giving null when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public PDFDownloadStatus readEntity(Cursor cursor, int offset) {
        // With offset 0, url, processId and documentFilePath come from columns 0, 1 and 2; any
        // NULL column becomes a null field.
        PDFDownloadStatus entity = new PDFDownloadStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // processId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // documentFilePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PDFDownloadStatus entity, int offset) {
        // Refreshes an existing object in place; a NULL column clears the matching field.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProcessId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDocumentFilePath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final String updateKeyAfterInsert(PDFDownloadStatus entity, long rowId) {
        // The key is the url the entity already holds, so the SQLite rowId is not used and the
        // entity is left unchanged.
        return entity.getUrl();
    }

    @Override
    public String getKey(PDFDownloadStatus entity) {
        if(entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PDFDownloadStatus entity) {
        // An entity counts as keyed once its url is set, whether or not the row has been stored
        // yet.
        return entity.getUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
