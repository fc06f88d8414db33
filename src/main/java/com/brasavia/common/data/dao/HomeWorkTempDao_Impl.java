/*
 * Stores and reads HomeWorkTemp rows in the homeworktemp table of a Room database. The constructor
 * builds three reusable statement holders on the shared database: an insert adapter, an update
 * adapter and a delete statement. insert, update and deleteById each run one of them inside their
 * own transaction. Reads go through findAll, which queries once and returns a list, or observeAll,
 * which returns LiveData that queries again whenever the table changes. deleteById, findAll and
 * observeAll select rows by userId, hwTypeCode, source and subject, while update matches on
 * userId, source and hwTypeCode only.
 */
package com.brasavia.common.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasavia.common.data.entities.HomeWorkTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each HomeWorkTemp field to the column of the same name; source is bound as an integer, and
 * the five text fields are bound as SQL NULL when they are null.
 */
@SuppressWarnings("unchecked")
public final class HomeWorkTempDao_Impl implements HomeWorkTempDao {
    /**
     * Database that every statement is compiled against and whose transactions wrap each write.
     */
    private final RoomDatabase db;

    /**
     * Uses INSERT OR REPLACE, so a new row that clashes with an existing row on a unique or
     * primary key constraint replaces that row instead of failing.
     */
    private final EntityInsertionAdapter<HomeWorkTemp> insertionAdapter;

    /**
     * Uses UPDATE OR ABORT, so a constraint violation aborts the statement and the exception ends
     * the surrounding transaction without committing.
     */
    private final EntityDeletionOrUpdateAdapter<HomeWorkTemp> updateAdapter;

    /**
     * One compiled DELETE that deleteById acquires, binds and releases on each call.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Only prepares SQL text and binders; nothing touches the database until a DAO method is
     * called.
     */
    public HomeWorkTempDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<HomeWorkTemp>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `homeworktemp` (`source`,`hwTypeCode`,`subject`,`list`,`hWBean`,`userId`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeWorkTemp value) {
                // Parameter positions follow the column list: source 1, hwTypeCode 2, subject 3,
                // list 4, hWBean 5, userId 6; bindString cannot take null, hence each null branch.
                stmt.bindLong(1, value.getSource());
                if (value.getHwTypeCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHwTypeCode());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubject());
                }
                if (value.getList() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getList());
                }
                if (value.getHWBean() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHWBean());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<HomeWorkTemp>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `homeworktemp` SET `source` = ?,`hwTypeCode` = ?,`subject` = ?,`list` = ?,`hWBean` = ?,`userId` = ? WHERE `userId` = ? AND `source` = ? AND `hwTypeCode` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, HomeWorkTemp value) {
                // Parameters 1 to 6 are the new values in SET order; 7 to 9 reuse the same
                // object's userId, source and hwTypeCode to find the row, so those three columns
                // are written back with the values they were matched on. An object with userId
                // "u1" and source 2 changes only the row keyed by "u1", 2 and its own hwTypeCode.
                stmt.bindLong(1, value.getSource());
                if (value.getHwTypeCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getHwTypeCode());
                }
                if (value.getSubject() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSubject());
                }
                if (value.getList() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getList());
                }
                if (value.getHWBean() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHWBean());
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                // The WHERE parameters start here, in the order userId, source, hwTypeCode.
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
                stmt.bindLong(8, value.getSource());
                if (value.getHwTypeCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getHwTypeCode());
                }
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches subject as well, unlike the update; SQL "=" is never true against NULL,
                // so a null argument makes the delete remove nothing.
                return "DELETE FROM homeworktemp where userId = ? AND hwTypeCode = ? AND source = ? AND subject = ?";
            }
        };
    }

    @Override
    public void insert(final HomeWorkTemp resource) {
        // Room check that throws when called from inside a suspending (coroutine) transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            insertionAdapter.insert(resource);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final HomeWorkTemp resource) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Runs the UPDATE once for this object; when no row matches, nothing changes and no
            // error is raised.
            updateAdapter.handle(resource);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteById(final String userId, final String hwTypeCode, final int source, final String subject) {
        db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction starts; binding does not touch the
        // database.
        final SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        if (userId == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, userId);
        }
        if (hwTypeCode == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, hwTypeCode);
        }
        stmt.bindLong(3, source);
        if (subject == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, subject);
        }
        db.beginTransaction();
        try {
            // The returned row count is discarded, so callers cannot tell whether a row was
            // removed.
            stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released in finally so the shared statement returns to the holder even when the
            // delete throws, ready for the next call.
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public LiveData<List<HomeWorkTemp>> observeAll(String userId, String hwTypeCode, int source, String subject) {
        final String _sql = "SELECT * FROM homeworktemp where userId = ? AND hwTypeCode = ? AND source = ? AND subject = ?";
        // Takes a pooled query object with room for the four parameters bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        // A null userId is bound as NULL, which "=" never matches, so the result is then always
        // empty; the same holds for hwTypeCode and subject.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (hwTypeCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hwTypeCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, source);
        _argIndex = 4;
        if (subject == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subject);
        }
        // Registers the callable on the homeworktemp table: while the LiveData is observed, any
        // write to that table reruns it off the main thread; false means the query is not wrapped
        // in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"homeworktemp"}, false, new Callable<List<HomeWorkTemp>>() {
            @Override
            public List<HomeWorkTemp> call() throws Exception {
                // Each rerun executes the same bound _statement, which is why it is not released
                // after a run.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws instead of reading the wrong data.
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfHwTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hwTypeCode");
                    final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
                    final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
                    final int _cursorIndexOfHWBean = CursorUtil.getColumnIndexOrThrow(_cursor, "hWBean");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    // Sized to the row count so the list does not grow while filling.
                    final List<HomeWorkTemp> _result = new ArrayList<HomeWorkTemp>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final HomeWorkTemp _item;
                        _item = new HomeWorkTemp();
                        final int _tmpSource;
                        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                        _item.setSource(_tmpSource);
                        final String _tmpHwTypeCode;
                        // The isNull check keeps a NULL column as a null field instead of reading
                        // it as text.
                        if (_cursor.isNull(_cursorIndexOfHwTypeCode)) {
                            _tmpHwTypeCode = null;
                        } else {
                            _tmpHwTypeCode = _cursor.getString(_cursorIndexOfHwTypeCode);
                        }
                        _item.setHwTypeCode(_tmpHwTypeCode);
                        final String _tmpSubject;
                        if (_cursor.isNull(_cursorIndexOfSubject)) {
                            _tmpSubject = null;
                        } else {
                            _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                        }
                        _item.setSubject(_tmpSubject);
                        final String _tmpList;
                        if (_cursor.isNull(_cursorIndexOfList)) {
                            _tmpList = null;
                        } else {
                            _tmpList = _cursor.getString(_cursorIndexOfList);
                        }
                        _item.setList(_tmpList);
                        final String _tmpHWBean;
                        if (_cursor.isNull(_cursorIndexOfHWBean)) {
                            _tmpHWBean = null;
                        } else {
                            _tmpHWBean = _cursor.getString(_cursorIndexOfHWBean);
                        }
                        _item.setHWBean(_tmpHWBean);
                        final String _tmpUserId;
                        if (_cursor.isNull(_cursorIndexOfUserId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        }
                        _item.setUserId(_tmpUserId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query object stays bound for later
                    // reruns.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is returned only when the callable itself is garbage collected,
                // since every rerun needs its bindings.
                _statement.release();
            }
        });
    }

    @Override
    public List<HomeWorkTemp> findAll(String userId, String hwTypeCode, int source, String subject) {
        // Same filter and null behaviour as observeAll, but runs once on the calling thread.
        final String _sql = "SELECT * FROM homeworktemp where userId = ? AND hwTypeCode = ? AND source = ?  AND subject = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (hwTypeCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hwTypeCode);
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, source);
        _argIndex = 4;
        if (subject == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, subject);
        }
        // The check runs after binding, so it is the first step that depends on the calling
        // thread.
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfHwTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hwTypeCode");
            final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
            final int _cursorIndexOfList = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
            final int _cursorIndexOfHWBean = CursorUtil.getColumnIndexOrThrow(_cursor, "hWBean");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            // Each row becomes a new HomeWorkTemp filled through its setters; no matching rows
            // gives an empty list, never null.
            final List<HomeWorkTemp> _result = new ArrayList<HomeWorkTemp>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HomeWorkTemp _item;
                _item = new HomeWorkTemp();
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final String _tmpHwTypeCode;
                if (_cursor.isNull(_cursorIndexOfHwTypeCode)) {
                    _tmpHwTypeCode = null;
                } else {
                    _tmpHwTypeCode = _cursor.getString(_cursorIndexOfHwTypeCode);
                }
                _item.setHwTypeCode(_tmpHwTypeCode);
                final String _tmpSubject;
                if (_cursor.isNull(_cursorIndexOfSubject)) {
                    _tmpSubject = null;
                } else {
                    _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
                }
                _item.setSubject(_tmpSubject);
                final String _tmpList;
                if (_cursor.isNull(_cursorIndexOfList)) {
                    _tmpList = null;
                } else {
                    _tmpList = _cursor.getString(_cursorIndexOfList);
                }
                _item.setList(_tmpList);
                final String _tmpHWBean;
                if (_cursor.isNull(_cursorIndexOfHWBean)) {
                    _tmpHWBean = null;
                } else {
                    _tmpHWBean = _cursor.getString(_cursorIndexOfHWBean);
                }
                _item.setHWBean(_tmpHWBean);
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _item.setUserId(_tmpUserId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike observeAll, the query is used once, so it goes back to the pool right after
            // the cursor closes, even if mapping throws.
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column maps to an int or String with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
