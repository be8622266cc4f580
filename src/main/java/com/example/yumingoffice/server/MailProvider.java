/*
 * Serves four SQLite tables in one database through the content provider API, picking the table
 * from the authority of each uri. Query, insert, delete and update pass the caller's selection,
 * values and sort order straight to SQLiteDatabase. The database file is opened on the first call,
 * not in onCreate.
 */
package com.example.yumingoffice.server;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 邮件本地库：草稿箱（content://com.caogaoxiangprovider）、已发送（content://com.EmailSentProvider）、
 * 附件（content://com.attachmentprovider）和已读状态（content://com.emailstatusprovider），每个地址一张表。
 * 删除时条件为空则按参数中的 id 删除。
 */
public class MailProvider extends ContentProvider {

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        // The helper's onCreate runs only when mail.db does not exist yet, so editing the create
        // statements does not change a database already on the device.
        helper = new SQLiteOpenHelper(getContext(), "mail.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table caogaoxiang(id integer primary key autoincrement, mailfrom text, mailto text, copyto text,"
                        + " subject text, content text, sentdate text, ishtml text, istype text)");
                db.execSQL("create table emailsent(id integer primary key autoincrement, mailfrom text, mailto text, copyto text,"
                        + " subject text, content text, ishtml text, sentdate text)");
                db.execSQL("create table attachment(id integer primary key autoincrement, filename text, filepath text,"
                        + " filesize integer, mailid integer)");
                db.execSQL("create table emailstatus(id integer primary key autoincrement, mailfrom text, messageid text)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String table(Uri uri) {
        switch (uri.getAuthority()) {
            case "com.caogaoxiangprovider":
                return "caogaoxiang";
            case "com.EmailSentProvider":
                return "emailsent";
            case "com.attachmentprovider":
                return "attachment";
            // Any authority not listed above, not just the status one, maps to emailstatus.
            default:
                return "emailstatus";
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, helper.getWritableDatabase().insert(table(uri), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // With no selection the filter becomes id=?, so the caller must pass exactly one argument,
        // the row id. When a selection is given, its own arguments are used.
        return helper.getWritableDatabase().delete(table(uri), TextUtils.isEmpty(selection) ? "id=?" : selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
