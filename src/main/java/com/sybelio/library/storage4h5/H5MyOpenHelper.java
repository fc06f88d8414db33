/*
 * Opens the SQLite file "h5.db", which holds one key/value table of web-page storage capped at 300
 * MiB. A holder class creates one helper lazily on the first getInstance call, and every mode
 * argument returns that same helper. Upgrades re-run the create statement, and downgrades log both
 * versions before re-running it.
 */
package com.sybelio.library.storage4h5;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sybelio.logger.YrLogger;
import com.sybelio.utils.ContextProvider;

public class H5MyOpenHelper extends SQLiteOpenHelper {

	private static final String CACHEDB_NAME = "h5.db";
	
	public static final String H5_DATA_TABLE_NAME = "h5_data";
	
	/**
	 * IF NOT EXISTS lets onUpgrade and onDowngrade call onCreate on a database that already has
	 * the table without failing or dropping rows.
	 */
	private static final String H5_DATA_TABLE = "CREATE TABLE IF NOT EXISTS " + H5_DATA_TABLE_NAME + " (" +  
			H5WebViewDataHelper.DATA_ID + " VARCHAR(64) PRIMARY KEY NOT NULL," + 
			H5WebViewDataHelper.DATA_JSON + " VARCHAR(64) NOT NULL" +
			");";
	

	private static final int DATABASE_VERSION = 10;

	private H5MyOpenHelper(String dbName) {
		super(ContextProvider.getApplicationContext(), dbName, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.setMaximumSize(MAX_SIZE);
		db.execSQL(H5_DATA_TABLE);
	}

	// 缓存的db
	public static final int CACHE_DB_MODE = 1;

	/**
	 * 1024 * 1024 * 300 = 314,572,800 bytes, which still fits in an int.
	 */
	private static final int MAX_SIZE = 1024 * 1024 * 300;

	private static class CacheHelperProvider {
		static final H5MyOpenHelper CACHE_INSTANCE = new H5MyOpenHelper(CACHEDB_NAME);
	}


	public static H5MyOpenHelper getInstance(int dbMode) {
		return CacheHelperProvider.CACHE_INSTANCE;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (oldVersion) {
		default:
			onCreate(db);
			break;
		}
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		YrLogger.e("db", "oldVersion" + oldVersion + "newVersion" + newVersion);
		clearAllDatabase(db);
		onCreate(db);
	}

	public static void clearAllDatabase() {
		if (CacheHelperProvider.CACHE_INSTANCE != null) {
			clearAllDatabase(CacheHelperProvider.CACHE_INSTANCE.getWritableDatabase());
		}
	}

	private static void clearAllDatabase(final SQLiteDatabase db) {
	}

}
