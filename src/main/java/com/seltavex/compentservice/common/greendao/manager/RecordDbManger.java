/*
 * Process-wide singleton over the greenDAO DAO of the class record table. getInstance creates it
 * lazily with double-checked locking on a volatile field. Every query goes through getDao, which
 * opens the database on first use. Because DaoMaster.DevOpenHelper drops and recreates all tables
 * when the schema version changes, raising DaoMaster.SCHEMA_VERSION discards every stored record.
 */
package com.seltavex.compentservice.common.greendao.manager;

import android.content.Context;

import com.drabelia.mkbase.utils.Utils;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModel;
import com.seltavex.compentservice.common.greendao.model.ClassRecordModelDao;
import com.seltavex.compentservice.common.greendao.model.DaoMaster;

import java.util.List;

/**
 * 录课记录数据库（表 CLASS_RECORD_MODEL）。init 打开数据库；未 init 时第一次使用会用 Application 打开。
 */
public class RecordDbManger {

    private static final String DB_NAME = "class_record.db";

    private static volatile RecordDbManger sInstance;

    private ClassRecordModelDao mDao;

    private RecordDbManger() {
    }

    public static RecordDbManger getInstance() {
        if (sInstance == null) {
            synchronized (RecordDbManger.class) {
                if (sInstance == null) {
                    sInstance = new RecordDbManger();
                }
            }
        }
        return sInstance;
    }

    /**
     * The synchronized method plus the null check let repeated or concurrent calls open the
     * database only once; contexts passed on later calls are ignored.
     */
    public synchronized void init(Context context) {
        if (mDao == null) {
            // Uses the application context so that no Activity is held; the null cursor factory
            // means default cursors.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
            mDao = new DaoMaster(helper.getWritableDatabase()).newSession().getClassRecordModelDao();
        }
    }

    private ClassRecordModelDao getDao() {
        if (mDao == null) {
            init(Utils.getApp());
        }
        return mDao;
    }

    public List<ClassRecordModel> loadAll() {
        return getDao().loadAll();
    }

    /**
     * Replaces the stored row with the same key as model, otherwise inserts a new one.
     */
    public void insertOrReplace(ClassRecordModel model) {
        getDao().insertOrReplace(model);
    }

    /**
     * 按文件路径查找记录，没有时返回 null
     */
    public ClassRecordModel selectByPath(String path) {
        if (path == null) {
            return null;
        }
        // With limit(1), if several rows share the path, only the first row the query returns
        // comes back.
        List<ClassRecordModel> list = getDao().queryBuilder()
                .where(ClassRecordModelDao.Properties.Path.eq(path))
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }
}
