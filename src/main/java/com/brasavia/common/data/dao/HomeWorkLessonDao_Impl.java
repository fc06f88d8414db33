/*
 * Stores, changes and watches HomeWorkLesson rows in the `homeworklessons` table through Room. The
 * constructor builds three statement adapters that share one RoomDatabase. Each adapter pairs an
 * SQL string with a bind method, and insert, delete and update run those adapters inside their own
 * transactions. observeUploading goes the other way: it runs a SELECT and turns each cursor row
 * back into a HomeWorkLesson, and it re-runs that query whenever the invalidation tracker reports
 * a change to the table. The column order in the SQL strings, the placeholder numbers in the bind
 * methods and the column names read from the cursor must all agree, so a column added to one place
 * must be added to all of them.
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

import com.brasavia.common.data.entities.HomeWorkLesson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeWorkLessonDao_Impl implements HomeWorkLessonDao {
  // Shared database handle: every adapter statement, transaction and query in this class goes
  // through it.
  private final RoomDatabase __db;

  // Adapter for insert(); it writes all 24 columns of an entity with one INSERT OR REPLACE
  // statement.
  private final EntityInsertionAdapter<HomeWorkLesson> __insertionAdapterOfHomeWorkLesson;

  // Adapter for delete(); it binds only the entity's id.
  private final EntityDeletionOrUpdateAdapter<HomeWorkLesson> __deletionAdapterOfHomeWorkLesson;

  // Adapter for update(); it rewrites all 24 columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<HomeWorkLesson> __updateAdapterOfHomeWorkLesson;

  // Builds all three adapters once, so each call to insert, delete or update reuses the same SQL
  // and bind logic rather than rebuilding it.
  public HomeWorkLessonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeWorkLesson = new EntityInsertionAdapter<HomeWorkLesson>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that an insert which would break a unique or primary-key constraint
        // first removes the conflicting row and then writes the new one. In effect, inserting an
        // entity whose key already exists overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `homeworklessons` (`id`,`workId`,`stuId`,`stuName`,`cardQuestionLevel`,`cardQuestionId`,`questionId`,`questionName`,`type`,`title`,`modifyScope`,`allTitle`,`teaId`,`teaName`,`targetType`,`microCourseUrl`,`duration`,`fileSize`,`path`,`stuTitle`,`uploadState`,`progress`,`uid`,`md5`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkLesson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkId());
        }
        if (value.getStuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStuId());
        }
        if (value.getStuName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStuName());
        }
        if (value.getCardQuestionLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardQuestionLevel());
        }
        if (value.getCardQuestionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardQuestionId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionId());
        }
        if (value.getQuestionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionName());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        // SQLite has no boolean type, so modifyScope is stored as 1 for true and 0 for false;
        // observeUploading turns it back with a != 0 test.
        final int _tmp;
        _tmp = value.getModifyScope() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getAllTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAllTitle());
        }
        if (value.getTeaId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeaId());
        }
        if (value.getTeaName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeaName());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTargetType());
        }
        if (value.getMicroCourseUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMicroCourseUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDuration());
        }
        // fileSize is bound straight as a long with no null branch, and observeUploading reads it
        // back with getLong.
        stmt.bindLong(18, value.getFileSize());
        if (value.getPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPath());
        }
        if (value.getStuTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStuTitle());
        }
        if (value.getUploadState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUploadState());
        }
        // progress is written as a double, but observeUploading reads it back with getFloat, so
        // the value returned has float precision.
        stmt.bindDouble(22, value.getProgress());
        if (value.getUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUid());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMd5());
        }
      }
    };
    // Deletion only needs the key, so this adapter binds just one value, the id.
    this.__deletionAdapterOfHomeWorkLesson = new EntityDeletionOrUpdateAdapter<HomeWorkLesson>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone. An entity whose id is null binds NULL, and `id` = NULL is
        // never true in SQL, so no row is deleted for it.
        return "DELETE FROM `homeworklessons` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkLesson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds 25 values: the 24 SET columns in the same order as the insert, then the id once more
    // for the WHERE clause.
    this.__updateAdapterOfHomeWorkLesson = new EntityDeletionOrUpdateAdapter<HomeWorkLesson>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and undoes its changes if a constraint is broken. The
        // caller's surrounding transaction in update() still decides whether earlier rows stay.
        return "UPDATE OR ABORT `homeworklessons` SET `id` = ?,`workId` = ?,`stuId` = ?,`stuName` = ?,`cardQuestionLevel` = ?,`cardQuestionId` = ?,`questionId` = ?,`questionName` = ?,`type` = ?,`title` = ?,`modifyScope` = ?,`allTitle` = ?,`teaId` = ?,`teaName` = ?,`targetType` = ?,`microCourseUrl` = ?,`duration` = ?,`fileSize` = ?,`path` = ?,`stuTitle` = ?,`uploadState` = ?,`progress` = ?,`uid` = ?,`md5` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkLesson value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getWorkId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkId());
        }
        if (value.getStuId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStuId());
        }
        if (value.getStuName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStuName());
        }
        if (value.getCardQuestionLevel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardQuestionLevel());
        }
        if (value.getCardQuestionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCardQuestionId());
        }
        if (value.getQuestionId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getQuestionId());
        }
        if (value.getQuestionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getQuestionName());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTitle());
        }
        final int _tmp;
        _tmp = value.getModifyScope() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        if (value.getAllTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAllTitle());
        }
        if (value.getTeaId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTeaId());
        }
        if (value.getTeaName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTeaName());
        }
        if (value.getTargetType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTargetType());
        }
        if (value.getMicroCourseUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMicroCourseUrl());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDuration());
        }
        stmt.bindLong(18, value.getFileSize());
        if (value.getPath() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPath());
        }
        if (value.getStuTitle() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getStuTitle());
        }
        if (value.getUploadState() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUploadState());
        }
        stmt.bindDouble(22, value.getProgress());
        if (value.getUid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getUid());
        }
        if (value.getMd5() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMd5());
        }
        // Placeholder 25 is the WHERE id. Because it comes from the same getter as the SET value
        // at placeholder 1, the row is found by the entity's current id and its id column stays
        // the same.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getId());
        }
      }
    };
  }

  // Writes every given entity in one transaction, so either all of them are stored or, if one
  // fails, none are.
  @Override
  public void insert(final HomeWorkLesson... note) {
    // Room rejects blocking database calls made while a coroutine-suspending transaction is open
    // on this thread; this check fails early in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs its statement once for each element of the varargs array. An empty array
      // runs nothing and commits an empty transaction.
      __insertionAdapterOfHomeWorkLesson.insert(note);
      // Marks the transaction to be committed. If the insert throws, this line is skipped and
      // endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each given entity by id inside one transaction. Entities whose id matches no row are
  // skipped without error.
  @Override
  public void delete(final HomeWorkLesson... note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the number of rows it affected, but that count is thrown away here,
      // so callers cannot tell how many rows were actually deleted.
      __deletionAdapterOfHomeWorkLesson.handleMultiple(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates each entity's row by id inside one transaction. An entity whose id matches no row
  // changes nothing and raises no error.
  @Override
  public void update(final HomeWorkLesson... note) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, the affected-row count from handleMultiple is discarded. An OR ABORT failure
      // throws, so setTransactionSuccessful is skipped and the whole batch rolls back.
      __updateAdapterOfHomeWorkLesson.handleMultiple(note);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeWorkLesson>> observeUploading() {
    // A row whose uploadState is NULL or any other string is left out, because each comparison
    // with NULL is not true.
    final String _sql = "SELECT * FROM homeworklessons WHERE uploadState = 'upload' or uploadState = 'oss_fail' or uploadState = 'http_fail'";
    // The query has no bind arguments, so the pooled statement is taken with an argument count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the tracker which table's changes should trigger a re-query. The
    // false flag means the callable is not wrapped in a database transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"homeworklessons"}, false, new Callable<List<HomeWorkLesson>>() {
      @Override
      public List<HomeWorkLesson> call() throws Exception {
        // The false argument asks for no cursor copying, and null means no cancellation signal, so
        // the query cannot be cancelled once it starts.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once, before the row loop, so moving through rows does
          // no name lookups. getColumnIndexOrThrow throws if the table is missing one of these
          // columns, so a schema change without the matching column fails here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
          final int _cursorIndexOfStuId = CursorUtil.getColumnIndexOrThrow(_cursor, "stuId");
          final int _cursorIndexOfStuName = CursorUtil.getColumnIndexOrThrow(_cursor, "stuName");
          final int _cursorIndexOfCardQuestionLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "cardQuestionLevel");
          final int _cursorIndexOfCardQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardQuestionId");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestionName = CursorUtil.getColumnIndexOrThrow(_cursor, "questionName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfModifyScope = CursorUtil.getColumnIndexOrThrow(_cursor, "modifyScope");
          final int _cursorIndexOfAllTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "allTitle");
          final int _cursorIndexOfTeaId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaId");
          final int _cursorIndexOfTeaName = CursorUtil.getColumnIndexOrThrow(_cursor, "teaName");
          final int _cursorIndexOfTargetType = CursorUtil.getColumnIndexOrThrow(_cursor, "targetType");
          final int _cursorIndexOfMicroCourseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "microCourseUrl");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfStuTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "stuTitle");
          final int _cursorIndexOfUploadState = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadState");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, "md5");
          // The list is sized to the cursor's row count in advance, so it does not grow while rows
          // are added.
          final List<HomeWorkLesson> _result = new ArrayList<HomeWorkLesson>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HomeWorkLesson _item;
            _item = new HomeWorkLesson();
            final String _tmpId;
            // Every String column uses the same check: isNull first, then getString, so a SQL NULL
            // becomes a Java null and never a text value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpWorkId;
            if (_cursor.isNull(_cursorIndexOfWorkId)) {
              _tmpWorkId = null;
            } else {
              _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
            }
            _item.setWorkId(_tmpWorkId);
            final String _tmpStuId;
            if (_cursor.isNull(_cursorIndexOfStuId)) {
              _tmpStuId = null;
            } else {
              _tmpStuId = _cursor.getString(_cursorIndexOfStuId);
            }
            _item.setStuId(_tmpStuId);
            final String _tmpStuName;
            if (_cursor.isNull(_cursorIndexOfStuName)) {
              _tmpStuName = null;
            } else {
              _tmpStuName = _cursor.getString(_cursorIndexOfStuName);
            }
            _item.setStuName(_tmpStuName);
            final String _tmpCardQuestionLevel;
            if (_cursor.isNull(_cursorIndexOfCardQuestionLevel)) {
              _tmpCardQuestionLevel = null;
            } else {
              _tmpCardQuestionLevel = _cursor.getString(_cursorIndexOfCardQuestionLevel);
            }
            _item.setCardQuestionLevel(_tmpCardQuestionLevel);
            final String _tmpCardQuestionId;
            if (_cursor.isNull(_cursorIndexOfCardQuestionId)) {
              _tmpCardQuestionId = null;
            } else {
              _tmpCardQuestionId = _cursor.getString(_cursorIndexOfCardQuestionId);
            }
            _item.setCardQuestionId(_tmpCardQuestionId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            _item.setQuestionId(_tmpQuestionId);
            final String _tmpQuestionName;
            if (_cursor.isNull(_cursorIndexOfQuestionName)) {
              _tmpQuestionName = null;
            } else {
              _tmpQuestionName = _cursor.getString(_cursorIndexOfQuestionName);
            }
            _item.setQuestionName(_tmpQuestionName);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final boolean _tmpModifyScope;
            final int _tmp;
            // modifyScope is read as an int and has no isNull check. Any non-zero value counts as
            // true, for example 1 gives true and 0 gives false.
            _tmp = _cursor.getInt(_cursorIndexOfModifyScope);
            _tmpModifyScope = _tmp != 0;
            _item.setModifyScope(_tmpModifyScope);
            final String _tmpAllTitle;
            if (_cursor.isNull(_cursorIndexOfAllTitle)) {
              _tmpAllTitle = null;
            } else {
              _tmpAllTitle = _cursor.getString(_cursorIndexOfAllTitle);
            }
            _item.setAllTitle(_tmpAllTitle);
            final String _tmpTeaId;
            if (_cursor.isNull(_cursorIndexOfTeaId)) {
              _tmpTeaId = null;
            } else {
              _tmpTeaId = _cursor.getString(_cursorIndexOfTeaId);
            }
            _item.setTeaId(_tmpTeaId);
            final String _tmpTeaName;
            if (_cursor.isNull(_cursorIndexOfTeaName)) {
              _tmpTeaName = null;
            } else {
              _tmpTeaName = _cursor.getString(_cursorIndexOfTeaName);
            }
            _item.setTeaName(_tmpTeaName);
            final String _tmpTargetType;
            if (_cursor.isNull(_cursorIndexOfTargetType)) {
              _tmpTargetType = null;
            } else {
              _tmpTargetType = _cursor.getString(_cursorIndexOfTargetType);
            }
            _item.setTargetType(_tmpTargetType);
            final String _tmpMicroCourseUrl;
            if (_cursor.isNull(_cursorIndexOfMicroCourseUrl)) {
              _tmpMicroCourseUrl = null;
            } else {
              _tmpMicroCourseUrl = _cursor.getString(_cursorIndexOfMicroCourseUrl);
            }
            _item.setMicroCourseUrl(_tmpMicroCourseUrl);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            _item.setDuration(_tmpDuration);
            final long _tmpFileSize;
            // fileSize has no isNull branch, unlike the String columns, so the value comes
            // straight from getLong.
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpPath;
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null;
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath);
            }
            _item.setPath(_tmpPath);
            final String _tmpStuTitle;
            if (_cursor.isNull(_cursorIndexOfStuTitle)) {
              _tmpStuTitle = null;
            } else {
              _tmpStuTitle = _cursor.getString(_cursorIndexOfStuTitle);
            }
            _item.setStuTitle(_tmpStuTitle);
            final String _tmpUploadState;
            if (_cursor.isNull(_cursorIndexOfUploadState)) {
              _tmpUploadState = null;
            } else {
              _tmpUploadState = _cursor.getString(_cursorIndexOfUploadState);
            }
            _item.setUploadState(_tmpUploadState);
            final float _tmpProgress;
            // progress also has no isNull branch, and it is read as a float to match the entity's
            // setter.
            _tmpProgress = _cursor.getFloat(_cursorIndexOfProgress);
            _item.setProgress(_tmpProgress);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _item.setUid(_tmpUid);
            final String _tmpMd5;
            if (_cursor.isNull(_cursorIndexOfMd5)) {
              _tmpMd5 = null;
            } else {
              _tmpMd5 = _cursor.getString(_cursorIndexOfMd5);
            }
            _item.setMd5(_tmpMd5);
            _result.add(_item);
          }
          // The list is empty, not null, when no row matches, so observers always get a list.
          return _result;
        } finally {
          // The cursor is closed whether the mapping succeeds or throws, so a failed re-query does
          // not leave a cursor open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a String, boolean, long or float,
  // so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
