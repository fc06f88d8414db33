/*
 * Wraps the h5_data table with insert-or-replace, lookup, delete by exact id, delete by id prefix
 * and full clear. There is one lazily created instance per supported mode. Each instance opens the
 * writable database once in its constructor and keeps that handle. Failure comes back as a return
 * value instead of an exception: -1 for writes, and the "null" marker for reads.
 */
package com.sybelio.library.storage4h5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class H5WebViewDataHelper {

	private final SQLiteDatabase mDatabase;

	/**
	 * queryH5Data returns this only when the query throws, so callers can tell an error from a
	 * missing row, which gives "".
	 */
	public static final String NULL_STR = "null";

	private static class CacheHelperProvider {
		static final H5WebViewDataHelper CACHE_INSTANCE = new H5WebViewDataHelper(H5MyOpenHelper.CACHE_DB_MODE);
	}

	/**
	 * Any mode other than CACHE_DB_MODE returns null.
	 */
	public static H5WebViewDataHelper getInstance(int dbMode) {
		switch (dbMode) {
		case H5MyOpenHelper.CACHE_DB_MODE:
			return CacheHelperProvider.CACHE_INSTANCE;
		default:
			return null;
		}
	}

	private H5WebViewDataHelper(int dbId) {
		mDatabase = H5MyOpenHelper.getInstance(dbId).getWritableDatabase();
	}
	
	public static final String DATA_ID = "data_id";

	public static final String DATA_JSON = "data_json";
	
	private static final String[] COLUMNS = { DATA_JSON };
	/**
	 * 根据id查询或删除
	 */
	private static final String QUERY_WHERECLAUSE_ID = DATA_ID + "=?";
	
	/**
	 * 根据category删除
	 */
	private static final String QUERY_WHERECLAUSE_CATEGORY = DATA_ID + " like ";
	
	/**
	 * 插入或者修改
	 */
	public boolean insertOrReplace(String id, String json) {
		ContentValues values = new ContentValues();
		values.put(DATA_ID, id);
		values.put(DATA_JSON, json);
		long num = -1;
		try {
			// CONFLICT_REPLACE removes any row with the same data_id before inserting, so a second
			// set for an id overwrites its value. A result of -1 marks a failed insert.
			num = mDatabase.insertWithOnConflict(H5MyOpenHelper.H5_DATA_TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return num != -1;
	}

	
	public String queryH5Data(String id) {
		Cursor cursor = null;
		try {
			cursor = mDatabase.query(H5MyOpenHelper.H5_DATA_TABLE_NAME, COLUMNS, QUERY_WHERECLAUSE_ID, new String[] { id }, null, null, null, null);
			// moveToFirst together with isLast accepts exactly one row. Because data_id is the
			// primary key, the only other normal case is zero rows, which gives "".
			if (cursor != null && cursor.moveToFirst() && cursor.isLast()) {
				return cursor.getString(cursor.getColumnIndex(DATA_JSON));
			} else {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return NULL_STR;
	}
	
	/**
	 * 根据id删除
	 */
	public boolean removeDatabyId(String id) {
		int num = -1;
		try {
			num = mDatabase.delete(H5MyOpenHelper.H5_DATA_TABLE_NAME, QUERY_WHERECLAUSE_ID, new String[] { id });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return !(num == -1);
	}
	

	/**
	 * 根据catagory删除
	 */
	public boolean clearDatabyCatagory(String catagory) {
		int num = -1;
		try {
			// Escapes backslash, % and _ in the category and appends an escaped "_" plus "%", so
			// the category matches literally as a prefix. For example, "a_b" becomes "a\_b\_%",
			// which matches "a_b_key" but not "axb_key". A null category becomes the text "null".
			num = mDatabase.delete(H5MyOpenHelper.H5_DATA_TABLE_NAME, 
					QUERY_WHERECLAUSE_CATEGORY + "? ESCAPE '\\'", new String[] { String.valueOf(catagory).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "\\_%" });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return !(num == -1);
	}

	public static boolean clearDatabase() {
		return H5WebViewDataHelper.clearDatabase(H5MyOpenHelper.getInstance(H5MyOpenHelper.CACHE_DB_MODE).getWritableDatabase());
	}

	public static boolean clearDatabase(final SQLiteDatabase db) {
		try {
			// A null where clause deletes every row but leaves the table in place.
			db.delete(H5MyOpenHelper.H5_DATA_TABLE_NAME, null, null);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}
