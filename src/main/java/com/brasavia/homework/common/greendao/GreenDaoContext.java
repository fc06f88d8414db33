package com.brasavia.homework.common.greendao;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Context for greenDAO's open helper that keeps the database files under a given root directory,
 * in {@code <root>/data/<package name>/databases}. With Environment.getDataDirectory() as the
 * root that is the app's usual database directory; with another root (e.g. external storage) the
 * files move there.
 */
public class GreenDaoContext extends ContextWrapper {

    private final String dataBasePath;

    public GreenDaoContext(Context base, String dataBasePath) {
        super(base);
        this.dataBasePath = dataBasePath;
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = new File(dataBasePath, "data" + File.separator + getPackageName() + File.separator + "databases");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
