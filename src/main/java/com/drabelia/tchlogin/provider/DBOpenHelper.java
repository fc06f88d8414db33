/*
 * Creates the user.db SQLite database with a single user table: an autoincrement userid key and a
 * name text column. LoginInfoProvider reads and writes this table.
 */
package com.drabelia.tchlogin.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 描述：user.db数据库创建
 */

public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DBNAME = "user.db";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases created under an
     * older version.
     */
    private static final int DBVER = 2;

    public DBOpenHelper(Context context) {
        super(context, DBNAME, null, DBVER);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String sql = "CREATE TABLE user (userid integer primary key autoincrement, name varchar)";
        sqLiteDatabase.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // On upgrade the old and new version numbers are ignored. The table is dropped and
        // rebuilt, so every stored row is lost.
        String sql = "DROP TABLE IF EXISTS user";
        sqLiteDatabase.execSQL(sql);
        this.onCreate(sqLiteDatabase);
    }
}
