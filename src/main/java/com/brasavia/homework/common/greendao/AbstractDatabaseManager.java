/*
 * Gives greenDAO-backed create, read, update and delete operations for one entity type M keyed by
 * K, and subclasses supply the DAO through getAbstractDao. An init method builds an open helper
 * and opens a first writable session, closing any earlier helper and session first. Every
 * operation then opens a fresh DaoSession on the helper's readable or writable database before it
 * calls the DAO, so entities cached by an earlier session are not reused. The boolean methods turn
 * a SQLiteException into false, while loadAll, the query methods and runInTx let it reach the
 * caller.
 */
package com.brasavia.homework.common.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.brasavia.homework.stuhomeworklist.model.DaoMaster;
import com.brasavia.homework.stuhomeworklist.model.DaoSession;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * @Description:数据库管理类
 */
public abstract class AbstractDatabaseManager<M, K> implements IDatabase<M, K> {
    /**
     * A new session replaces this on every operation, and subclasses read it in getAbstractDao, so
     * it must be non-null when that runs.
     */
    protected DaoSession daoSession;
    /**
     * This is null until initOpenHelper runs and again after closeDbConnections. An operation
     * called while it is null throws NullPointerException, which the SQLiteException handlers do
     * not catch; dropDatabase returns false instead.
     */
    private DaoMaster.DevOpenHelper mHelper;

    /**
     * Must return the DAO from the current daoSession, because each operation opens a new session
     * just before calling this.
     */
    public abstract AbstractDao<M, K> getAbstractDao();

    /**
     * Must be called before any other operation; calling it again first closes the previous helper
     * and session.
     */
    public void initOpenHelper(Context context, String dataBaseName) {
        this.mHelper = getOpenHelper(context, dataBaseName);
        openWritableDb();
    }

    /**
     * Works like the two-argument form, but the helper is built on a GreenDaoContext made from the
     * given context and path.
     */
    public void initOpenHelper(Context context, String dataBaseName, String dataBasePath) {
        this.mHelper = getOpenHelper(context, dataBaseName, dataBasePath);
        openWritableDb();
    }

    private void openReadableDb() throws SQLiteException {
        daoSession = new DaoMaster(getReadableDatabase()).newSession();
    }

    private void openWritableDb() throws SQLiteException {
        daoSession = new DaoMaster(getWritableDatabase()).newSession();
    }

    private SQLiteDatabase getWritableDatabase() {
        return mHelper.getWritableDatabase();
    }

    private SQLiteDatabase getReadableDatabase() {
        return mHelper.getReadableDatabase();
    }

    /**
     * Closing first keeps only one helper open when init is repeated.
     */
    private DaoMaster.DevOpenHelper getOpenHelper(Context context, String dataBaseName) {
        closeDbConnections();
        return new DaoMaster.DevOpenHelper(context, dataBaseName, null);
    }

    private DaoMaster.DevOpenHelper getOpenHelper(Context context, String dataBaseName, String dataBasePath) {
        closeDbConnections();
        return new DaoMaster.DevOpenHelper(new GreenDaoContext(context, dataBasePath), dataBaseName, null);
    }

    /**
     * After this, initOpenHelper must be called again before any further operation.
     */
    public void closeDbConnections() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
        }

        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    @Override
    public void clearDaoSession() {
        // Only the session is dropped and the helper stays open, so the next operation simply
        // opens a new session.
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    @Override
    public boolean dropDatabase() {
        // This catches every Exception, not only SQLiteException. It deletes all rows of this
        // DAO's table; the database file itself stays.
        try {
            openWritableDb();
            getAbstractDao().deleteAll();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean insert(M m) {
        try {
            openWritableDb();
            getAbstractDao().insert(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean insertOrReplace(M m) {
        try {
            openWritableDb();
            getAbstractDao().insertOrReplace(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean delete(M m) {
        try {
            openWritableDb();
            getAbstractDao().delete(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean deleteByKey(K key) {
        try {
            // A key whose toString() is empty, such as the String "", returns false without
            // opening the database. A null key throws NullPointerException here, and this handler
            // does not catch it.
            if (TextUtils.isEmpty(key.toString())) {
                return false;
            }
            openWritableDb();
            getAbstractDao().deleteByKey(key);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean deleteByKeyInTx(K... key) {
        try {
            openWritableDb();
            getAbstractDao().deleteByKeyInTx(key);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean deleteList(List<M> mList) {
        try {
            // A null or empty list returns false without touching the database, so false here does
            // not always mean the delete failed.
            if (mList == null || mList.size() == 0) {
                return false;
            }
            openWritableDb();
            getAbstractDao().deleteInTx(mList);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean deleteAll() {
        try {
            openWritableDb();
            getAbstractDao().deleteAll();
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean update(M m) {
        try {
            openWritableDb();
            getAbstractDao().update(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean updateInTx(M... m) {
        // Only a null array is rejected; an empty call such as updateInTx() still goes on to the
        // DAO.
        if (m == null) {
            return false;
        }
        try {
            openWritableDb();
            getAbstractDao().updateInTx(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean updateList(List<M> mList) {
        try {
            if (mList == null || mList.size() == 0) {
                return false;
            }
            openWritableDb();
            getAbstractDao().updateInTx(mList);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public M selectByPrimaryKey(K key) {
        try {
            // This returns null both when no row matches and on SQLiteException, so callers cannot
            // tell the two cases apart.
            openReadableDb();
            return getAbstractDao().load(key);
        } catch (SQLiteException e) {
            return null;
        }
    }

    @Override
    public List<M> loadAll() {
        // There is no catch here, so a SQLiteException reaches the caller.
        openReadableDb();
        return getAbstractDao().loadAll();
    }

    @Override
    public boolean refresh(M m) {
        try {
            openWritableDb();
            getAbstractDao().refresh(m);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public void runInTx(Runnable runnable) {
        try {
            openWritableDb();
            daoSession.runInTx(runnable);
        } catch (SQLiteException e) {
            // Rethrowing the same exception lets failures from opening the database or from inside
            // the runnable reach the caller unchanged.
            throw e;
        }
    }

    @Override
    public boolean insertList(List<M> list) {
        try {
            // A null list is not checked here, unlike in deleteList, so it throws
            // NullPointerException to the caller; an empty list returns false.
            if (list.size() == 0) {
                return false;
            }
            openWritableDb();
            getAbstractDao().insertInTx(list);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public boolean insertOrReplaceList(List<M> list) {
        try {
            if (list.size() == 0) {
                return false;
            }
            openWritableDb();
            getAbstractDao().insertOrReplaceInTx(list);
            return true;
        } catch (SQLiteException e) {
            return false;
        }
    }

    @Override
    public QueryBuilder<M> getQueryBuilder() {
        openReadableDb();
        return getAbstractDao().queryBuilder();
    }

    @Override
    public List<M> queryRaw(String where, String... selectionArg) {
        openReadableDb();
        // greenDAO puts where after the entity's SELECT clause, and selectionArg fills its ?
        // placeholders in order.
        return getAbstractDao().queryRaw(where, selectionArg);
    }

    public Query<M> queryRawCreate(String where, Object... selectionArg) {
        openReadableDb();
        return getAbstractDao().queryRawCreate(where, selectionArg);
    }

    /**
     * Same as queryRawCreate, but the arguments come as a collection and are bound in its
     * iteration order.
     */
    public Query<M> queryRawCreateListArgs(String where, Collection<Object> selectionArg) {
        openReadableDb();
        return getAbstractDao().queryRawCreateListArgs(where, selectionArg);
    }
}
