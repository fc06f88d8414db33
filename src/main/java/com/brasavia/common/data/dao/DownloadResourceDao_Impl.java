/*
 * Maps DownloadResource objects to rows of the downloadresource table and back, through one shared
 * RoomDatabase. Writes go through three statement adapters built once in the constructor
 * (insert-or-replace, delete by id, update by id), and each public write method wraps its adapter
 * in its own transaction so a whole batch commits or rolls back together. Blocking reads acquire a
 * pooled query, copy each cursor row column by column into a fresh entity, then close the cursor
 * and release the query. observeAll instead hands its query to the invalidation tracker, which
 * reruns it whenever the table changes.
 */
package com.brasavia.common.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasavia.common.data.entities.DownloadResource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DownloadResourceDao contract against the database passed to the constructor; no
 * method keeps any state between calls beyond the fields set there.
 */
@SuppressWarnings("unchecked")
public final class DownloadResourceDao_Impl implements DownloadResourceDao {
  /**
   * Shared by every method: it opens and ends the write transactions, runs the cursor queries and
   * owns the invalidation tracker that drives observeAll.
   */
  private final RoomDatabase __db;

  /**
   * Because the statement is INSERT OR REPLACE, a row that clashes with an existing one on a
   * unique or primary key replaces that row instead of raising a constraint error.
   */
  private final EntityInsertionAdapter<DownloadResource> __insertionAdapterOfDownloadResource;

  /**
   * Binds only the id, so the other fields of the entity passed for deletion are ignored when
   * matching rows.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadResource> __deletionAdapterOfDownloadResource;

  /**
   * Binds nine parameters: eight SET values in table order, then the id again for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<DownloadResource> __updateAdapterOfDownloadResource;

  public DownloadResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadResource = new EntityInsertionAdapter<DownloadResource>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, title 2 and so on up to
        // local_path 8, so adding a column means changing both the SQL and every index in bind.
        return "INSERT OR REPLACE INTO `downloadresource` (`id`,`title`,`file_url`,`file_ext`,`file_md5`,`progress`,`downloadState`,`local_path`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResource value) {
        // A null string field is stored as SQL NULL rather than as an empty string; each nullable
        // column below follows the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_url());
        }
        if (value.getFile_ext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_ext());
        }
        if (value.getFile_md5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_md5());
        }
        // progress is a primitive int, so it is always written, widened to a long, with no null
        // case.
        stmt.bindLong(6, value.getProgress());
        if (value.getDownloadState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadState());
        }
        if (value.getLocal_path() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocal_path());
        }
      }
    };
    this.__deletionAdapterOfDownloadResource = new EntityDeletionOrUpdateAdapter<DownloadResource>(__db) {
      @Override
      public String createQuery() {
        // With a null id the bound value is NULL, and in SQL id = NULL is never true, so such an
        // entity deletes nothing.
        return "DELETE FROM `downloadresource` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResource value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDownloadResource = new EntityDeletionOrUpdateAdapter<DownloadResource>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash stop the statement with an exception, which then skips
        // setTransactionSuccessful in update and rolls back the batch.
        return "UPDATE OR ABORT `downloadresource` SET `id` = ?,`title` = ?,`file_url` = ?,`file_ext` = ?,`file_md5` = ?,`progress` = ?,`downloadState` = ?,`local_path` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadResource value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFile_url() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFile_url());
        }
        if (value.getFile_ext() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFile_ext());
        }
        if (value.getFile_md5() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFile_md5());
        }
        stmt.bindLong(6, value.getProgress());
        if (value.getDownloadState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadState());
        }
        if (value.getLocal_path() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocal_path());
        }
        // Parameter 9 and parameter 1 both come from getId, so for an entity with id "a" the row
        // runs SET id = 'a' ... WHERE id = 'a'; the id itself can never be changed through this
        // path, and an id matching no row updates nothing without an error.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getId());
        }
      }
    };
  }

  /**
   * Example: passing three entities where the second one fails to insert throws before
   * setTransactionSuccessful, so endTransaction rolls back the first one as well and the table is
   * left unchanged.
   */
  @Override
  public void insert(final DownloadResource... resource) {
    // Room throws here if the calling thread is inside a suspending Room transaction, since this
    // blocking call would otherwise bypass that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadResource.insert(resource);
      // Only reached when every row succeeded; without this call endTransaction discards all the
      // writes made since beginTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadResource... resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDownloadResource.handleMultiple(resource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadResource... resource) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per entity inside the single surrounding transaction, so a clash on
      // any entity undoes the earlier updates in the same call.
      __updateAdapterOfDownloadResource.handleMultiple(resource);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadResource getByID(final String id) {
    final String _sql = "select * from downloadresource where id = ?";
    // Takes a pooled statement with one argument slot; it must go back to the pool through release
    // in the finally block, even when reading the cursor throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Passing false and null asks for no copied cursor and no cancellation signal, so the cursor
    // reads straight from the database until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a schema that lacks any of
      // the eight columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
      final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final DownloadResource _result;
      // Only the first row is read; any further rows with the same id are ignored, and an empty
      // result makes the method return null.
      if(_cursor.moveToFirst()) {
        _result = new DownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpFile_url;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFile_url = null;
        } else {
          _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _result.setFile_url(_tmpFile_url);
        final String _tmpFile_ext;
        if (_cursor.isNull(_cursorIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = _cursor.getString(_cursorIndexOfFileExt);
        }
        _result.setFile_ext(_tmpFile_ext);
        final String _tmpFile_md5;
        if (_cursor.isNull(_cursorIndexOfFileMd5)) {
          _tmpFile_md5 = null;
        } else {
          _tmpFile_md5 = _cursor.getString(_cursorIndexOfFileMd5);
        }
        _result.setFile_md5(_tmpFile_md5);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _result.setProgress(_tmpProgress);
        final String _tmpDownloadState;
        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
          _tmpDownloadState = null;
        } else {
          _tmpDownloadState = _cursor.getString(_cursorIndexOfDownloadState);
        }
        _result.setDownloadState(_tmpDownloadState);
        final String _tmpLocal_path;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocal_path = null;
        } else {
          _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _result.setLocal_path(_tmpLocal_path);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so the pooled statement is never
      // handed out again while a cursor still depends on it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<DownloadResource>> observeAll() {
    final String _sql = "SELECT * FROM downloadresource";
    // Acquired once and reused by every rerun of the callable below, which is why it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming the table registers it with the invalidation tracker, so any insert, delete or update
    // through this database makes the LiveData requery while it is observed; false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"downloadresource"}, false, new Callable<List<DownloadResource>>() {
      @Override
      public List<DownloadResource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
          final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
          final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
          final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
          // The list is presized to the row count, so the loop fills it without growing; an empty
          // table gives an empty list, not null.
          final List<DownloadResource> _result = new ArrayList<DownloadResource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DownloadResource _item;
            _item = new DownloadResource();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final String _tmpFile_url;
            if (_cursor.isNull(_cursorIndexOfFileUrl)) {
              _tmpFile_url = null;
            } else {
              _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
            }
            _item.setFile_url(_tmpFile_url);
            final String _tmpFile_ext;
            if (_cursor.isNull(_cursorIndexOfFileExt)) {
              _tmpFile_ext = null;
            } else {
              _tmpFile_ext = _cursor.getString(_cursorIndexOfFileExt);
            }
            _item.setFile_ext(_tmpFile_ext);
            final String _tmpFile_md5;
            if (_cursor.isNull(_cursorIndexOfFileMd5)) {
              _tmpFile_md5 = null;
            } else {
              _tmpFile_md5 = _cursor.getString(_cursorIndexOfFileMd5);
            }
            _item.setFile_md5(_tmpFile_md5);
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpDownloadState;
            if (_cursor.isNull(_cursorIndexOfDownloadState)) {
              _tmpDownloadState = null;
            } else {
              _tmpDownloadState = _cursor.getString(_cursorIndexOfDownloadState);
            }
            _item.setDownloadState(_tmpDownloadState);
            final String _tmpLocal_path;
            if (_cursor.isNull(_cursorIndexOfLocalPath)) {
              _tmpLocal_path = null;
            } else {
              _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
            }
            _item.setLocal_path(_tmpLocal_path);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the shared statement stays alive for the next
          // recomputation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DownloadResource> findAll() {
    final String _sql = "SELECT * FROM downloadresource";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
      final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final List<DownloadResource> _result = new ArrayList<DownloadResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadResource _item;
        _item = new DownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpFile_url;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFile_url = null;
        } else {
          _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFile_url(_tmpFile_url);
        final String _tmpFile_ext;
        if (_cursor.isNull(_cursorIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = _cursor.getString(_cursorIndexOfFileExt);
        }
        _item.setFile_ext(_tmpFile_ext);
        final String _tmpFile_md5;
        if (_cursor.isNull(_cursorIndexOfFileMd5)) {
          _tmpFile_md5 = null;
        } else {
          _tmpFile_md5 = _cursor.getString(_cursorIndexOfFileMd5);
        }
        _item.setFile_md5(_tmpFile_md5);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpDownloadState;
        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
          _tmpDownloadState = null;
        } else {
          _tmpDownloadState = _cursor.getString(_cursorIndexOfDownloadState);
        }
        _item.setDownloadState(_tmpDownloadState);
        final String _tmpLocal_path;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocal_path = null;
        } else {
          _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocal_path(_tmpLocal_path);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadResource> findDownloadFail() {
    // A NULL downloadState makes NOT IN evaluate to NULL rather than true, so rows with no state
    // are left out of the result along with the 'success' rows.
    final String _sql = "SELECT * FROM downloadresource where downloadState not in ('success')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
      final int _cursorIndexOfFileExt = CursorUtil.getColumnIndexOrThrow(_cursor, "file_ext");
      final int _cursorIndexOfFileMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "file_md5");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
      final int _cursorIndexOfDownloadState = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadState");
      final int _cursorIndexOfLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_path");
      final List<DownloadResource> _result = new ArrayList<DownloadResource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadResource _item;
        _item = new DownloadResource();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpFile_url;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFile_url = null;
        } else {
          _tmpFile_url = _cursor.getString(_cursorIndexOfFileUrl);
        }
        _item.setFile_url(_tmpFile_url);
        final String _tmpFile_ext;
        if (_cursor.isNull(_cursorIndexOfFileExt)) {
          _tmpFile_ext = null;
        } else {
          _tmpFile_ext = _cursor.getString(_cursorIndexOfFileExt);
        }
        _item.setFile_ext(_tmpFile_ext);
        final String _tmpFile_md5;
        if (_cursor.isNull(_cursorIndexOfFileMd5)) {
          _tmpFile_md5 = null;
        } else {
          _tmpFile_md5 = _cursor.getString(_cursorIndexOfFileMd5);
        }
        _item.setFile_md5(_tmpFile_md5);
        final int _tmpProgress;
        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
        _item.setProgress(_tmpProgress);
        final String _tmpDownloadState;
        if (_cursor.isNull(_cursorIndexOfDownloadState)) {
          _tmpDownloadState = null;
        } else {
          _tmpDownloadState = _cursor.getString(_cursorIndexOfDownloadState);
        }
        _item.setDownloadState(_tmpDownloadState);
        final String _tmpLocal_path;
        if (_cursor.isNull(_cursorIndexOfLocalPath)) {
          _tmpLocal_path = null;
        } else {
          _tmpLocal_path = _cursor.getString(_cursorIndexOfLocalPath);
        }
        _item.setLocal_path(_tmpLocal_path);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty because every column maps to a String or an int, which need no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
