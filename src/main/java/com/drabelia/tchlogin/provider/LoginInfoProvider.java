/*
 * Shares the user table of user.db through a content provider so other processes can read the
 * cached login record. Each operation matches the Uri against two patterns. "user" addresses the
 * whole table, while "user/#" addresses one row by userid, turning the id into a where clause that
 * is ANDed with any caller selection. Any other Uri throws IllegalArgumentException. The database
 * helper is built in onCreate and the database is opened on each call; only insert posts a change
 * notification.
 */
package com.drabelia.tchlogin.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * 描述：进程缓存登录信息，用于多个app之间数据共享数据
 */

public class LoginInfoProvider extends ContentProvider {

    private DBOpenHelper dbOpenHelper;

    /**
     * Match code for the table-wide Uri "user".
     */
    private static final int USERS = 1;

    /**
     * Match code for a single-row Uri "user/<id>".
     */
    private static final int USER = 2;

    /**
     * Filled once in the static block. AUTHORITIES is derived from the app package name, so only
     * Uris under that authority match.
     */
    private static final UriMatcher MATCHER;

    static {
        MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        MATCHER.addURI(TeacherProviderHelper.AUTHORITIES, "user", USERS);
        // '#' matches only a numeric segment, so a Uri such as user/abc gives NO_MATCH and throws.
        MATCHER.addURI(TeacherProviderHelper.AUTHORITIES, "user/#", USER);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case USERS:
                // A null selection deletes every row; TeacherProviderHelper relies on this to
                // clear the table before each save.
                return db.delete("user", selection, selectionArgs);
            case USER:
                // parseId reads the last path segment as a long, e.g. 5 from user/5.
                long id = ContentUris.parseId(uri);
                String where = "userid = " + id;// 条件
                // A caller selection is ANDed with the id condition, so it can only narrow the
                // single-row match, e.g. "name = ?" on user/5 becomes "(name = ?) and userid = 5";
                // selectionArgs bind only the caller's part because the id is inlined.
                if (selection != null && !"".equals(selection)) {
                    where = "(" + selection + ") and " + where;
                }
                return db.delete("user", where, selectionArgs);
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case USERS:
                // The dir type marks a result of many rows and the item type a single row.
                return "vnd.android.cursor.dir/user";
            case USER:
                return "vnd.android.cursor.item/user";
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case USERS:
                // The "name" null-column hack lets an empty ContentValues still insert a row, with
                // name set to NULL. The new rowid is appended to the table Uri, e.g. rowid 7 gives
                // .../user/7.
                long rowid = db.insert("user", "name", values);
                Uri insertuUri = ContentUris.withAppendedId(uri, rowid);// 得到代表新增记录的Uri
                // No observer is excluded, so everything watching the table Uri is told it
                // changed.
                getContext().getContentResolver().notifyChange(uri, null);
                return insertuUri;
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened lazily by the first get...Database
        // call.
        dbOpenHelper = new DBOpenHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        switch (MATCHER.match(uri)) {
            case USERS:
                return db.query("user", projection, selection, selectionArgs, null, null, sortOrder);
            case USER:
                long id = ContentUris.parseId(uri);
                // The same id condition and selection merge as in delete apply here.
                String where = "userid = " + id;
                if (selection != null && !"".equals(selection)) {
                    where = "(" + selection + ") and " + where;
                }
                return db.query("user", projection, where, selectionArgs, null, null, sortOrder);
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = dbOpenHelper.getWritableDatabase();
        switch (MATCHER.match(uri)) {
            case USERS:
                // A null selection updates every row.
                return db.update("user", values, selection, selectionArgs);
            case USER:
                long id = ContentUris.parseId(uri);
                String where = "userid = " + id;// 条件
                if (selection != null && !"".equals(selection)) {
                    where = "(" + selection + ") and " + where;
                }
                return db.update("user", values, where, selectionArgs);
            default:
                throw new IllegalArgumentException("Unkwon Uri:" + uri.toString());
        }
    }
}
