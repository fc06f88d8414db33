/*
 * Stores HomeWorkListBean rows in the homeworklist table through Room and reads them back one at a
 * time by shwId. The constructor builds four reusable statement holders on one RoomDatabase: an
 * insert that replaces on conflict, a delete and an update that both match rows on shwId, and a
 * shared delete-by-key statement. Each write method runs inside its own transaction on that
 * database, so a batch either commits whole or rolls back whole. findByShwId copies the first
 * matching row into a new bean, column by column. The column order in every SQL string must stay
 * in step with the bind indexes and cursor reads below.
 */
package com.brasavia.homework.stuhomeworklist.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeWorkListDao_Impl implements HomeWorkListDao {
  // Database that every adapter and query here runs against; it also owns the transaction that
  // each public method opens and closes.
  private final RoomDatabase __db;

  // Writes all 44 entity columns for each bean; it lives as long as this object, so the prepared
  // insert can be reused across calls.
  private final EntityInsertionAdapter<HomeWorkListBean> __insertionAdapterOfHomeWorkListBean;

  // Removes rows by shwId alone; every other field of the bean passed in is ignored.
  private final EntityDeletionOrUpdateAdapter<HomeWorkListBean> __deletionAdapterOfHomeWorkListBean;

  // Rewrites every column of the row whose shwId equals the bean's shwId.
  private final EntityDeletionOrUpdateAdapter<HomeWorkListBean> __updateAdapterOfHomeWorkListBean;

  // One reusable statement for deleteByShwId; each acquire must be paired with a release so the
  // next caller can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByShwId;

  // Only builds the holders; no SQL runs here, and each statement is compiled when it is first
  // acquired.
  public HomeWorkListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeWorkListBean = new EntityInsertionAdapter<HomeWorkListBean>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a bean that collides with a stored row on a unique or primary key
        // replaces that row instead of failing, so insert also works as an upsert. The placeholder
        // order fixes the bind indexes below: 1 is correctState, 13 is shwId and 44 is
        // reportConfigState.
        return "INSERT OR REPLACE INTO `homeworklist` (`correctState`,`workTitle`,`createTimeStamp`,`bankName`,`isSubmit`,`anwserTimeStamp`,`totalScore`,`classId`,`bankId`,`teaName`,`createTime`,`rowNum`,`shwId`,`anwserTime`,`endTimeStamp`,`teaId`,`isOver`,`endTime`,`sendTime`,`sendTimeStamp`,`objOrSub`,`isPublishAnswer`,`isRevise`,`reviseState`,`hwType`,`hwTypeCode`,`totalLevel`,`isRepulse`,`correctType`,`isAutoSubmit`,`remainingTime`,`createTimeString`,`showCreateTime`,`endTimeString`,`anwserTimeString`,`sendTimeString`,`startTimeString`,`submitState`,`submitType`,`firstType`,`isExpire`,`workId`,`cardId`,`reportConfigState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkListBean value) {
        // Numeric fields are bound directly with bindLong, which widens int values to long without
        // loss; each String field below gets a null check so that a missing value is stored as SQL
        // NULL.
        stmt.bindLong(1, value.getCorrectState());
        if (value.getWorkTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkTitle());
        }
        stmt.bindLong(3, value.getCreateTimeStamp());
        if (value.getBankName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankName());
        }
        stmt.bindLong(5, value.getIsSubmit());
        stmt.bindLong(6, value.getAnwserTimeStamp());
        // totalScore is written as a double, but findByShwId reads it back with getFloat, so any
        // precision beyond float is lost on the way back.
        stmt.bindDouble(7, value.getTotalScore());
        if (value.getClassId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClassId());
        }
        if (value.getBankId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBankId());
        }
        if (value.getTeaName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeaName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateTime());
        }
        stmt.bindLong(12, value.getRowNum());
        // shwId at index 13 is the same column that the delete adapter, the update adapter and
        // findByShwId match on.
        if (value.getShwId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShwId());
        }
        if (value.getAnwserTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnwserTime());
        }
        stmt.bindLong(15, value.getEndTimeStamp());
        if (value.getTeaId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeaId());
        }
        stmt.bindLong(17, value.getIsOver());
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndTime());
        }
        if (value.getSendTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSendTime());
        }
        stmt.bindLong(20, value.getSendTimeStamp());
        stmt.bindLong(21, value.getObjOrSub());
        stmt.bindLong(22, value.getIsPublishAnswer());
        stmt.bindLong(23, value.getIsRevise());
        stmt.bindLong(24, value.getReviseState());
        stmt.bindLong(25, value.getHwType());
        if (value.getHwTypeCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHwTypeCode());
        }
        if (value.getTotalLevel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotalLevel());
        }
        stmt.bindLong(28, value.getIsRepulse());
        stmt.bindLong(29, value.getCorrectType());
        stmt.bindLong(30, value.getIsAutoSubmit());
        stmt.bindLong(31, value.getRemainingTime());
        if (value.getCreateTimeString() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreateTimeString());
        }
        final int _tmp;
        // showCreateTime is stored as 1 for true and 0 for false; findByShwId turns any nonzero
        // value back into true.
        _tmp = value.isShowCreateTime() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getEndTimeString() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEndTimeString());
        }
        if (value.getAnwserTimeString() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnwserTimeString());
        }
        if (value.getSendTimeString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSendTimeString());
        }
        if (value.getStartTimeString() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStartTimeString());
        }
        stmt.bindLong(38, value.getSubmitState());
        stmt.bindLong(39, value.getSubmitType());
        stmt.bindLong(40, value.getFirstType());
        stmt.bindLong(41, value.getIsExpire());
        if (value.getWorkId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWorkId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCardId());
        }
        if (value.getReportConfigState() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getReportConfigState());
        }
      }
    };
    // handleMultiple runs this statement once per bean and binds only that bean's shwId.
    this.__deletionAdapterOfHomeWorkListBean = new EntityDeletionOrUpdateAdapter<HomeWorkListBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `homeworklist` WHERE `shwId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkListBean value) {
        // A null shwId binds NULL, and in SQL `shwId = NULL` is never true, so such a bean deletes
        // nothing instead of raising an error.
        if (value.getShwId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getShwId());
        }
      }
    };
    // The SET list reuses the insert's column order, and the key is appended afterwards for the
    // WHERE clause.
    this.__updateAdapterOfHomeWorkListBean = new EntityDeletionOrUpdateAdapter<HomeWorkListBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. Because update runs inside a transaction,
        // that exception skips setTransactionSuccessful and rolls back every bean in the batch,
        // including the ones already written.
        return "UPDATE OR ABORT `homeworklist` SET `correctState` = ?,`workTitle` = ?,`createTimeStamp` = ?,`bankName` = ?,`isSubmit` = ?,`anwserTimeStamp` = ?,`totalScore` = ?,`classId` = ?,`bankId` = ?,`teaName` = ?,`createTime` = ?,`rowNum` = ?,`shwId` = ?,`anwserTime` = ?,`endTimeStamp` = ?,`teaId` = ?,`isOver` = ?,`endTime` = ?,`sendTime` = ?,`sendTimeStamp` = ?,`objOrSub` = ?,`isPublishAnswer` = ?,`isRevise` = ?,`reviseState` = ?,`hwType` = ?,`hwTypeCode` = ?,`totalLevel` = ?,`isRepulse` = ?,`correctType` = ?,`isAutoSubmit` = ?,`remainingTime` = ?,`createTimeString` = ?,`showCreateTime` = ?,`endTimeString` = ?,`anwserTimeString` = ?,`sendTimeString` = ?,`startTimeString` = ?,`submitState` = ?,`submitType` = ?,`firstType` = ?,`isExpire` = ?,`workId` = ?,`cardId` = ?,`reportConfigState` = ? WHERE `shwId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeWorkListBean value) {
        stmt.bindLong(1, value.getCorrectState());
        if (value.getWorkTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkTitle());
        }
        stmt.bindLong(3, value.getCreateTimeStamp());
        if (value.getBankName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBankName());
        }
        stmt.bindLong(5, value.getIsSubmit());
        stmt.bindLong(6, value.getAnwserTimeStamp());
        stmt.bindDouble(7, value.getTotalScore());
        if (value.getClassId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClassId());
        }
        if (value.getBankId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBankId());
        }
        if (value.getTeaName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTeaName());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateTime());
        }
        stmt.bindLong(12, value.getRowNum());
        // shwId is bound here as a SET value and again at index 45 as the WHERE key, both from the
        // same getter. An update therefore never moves a row to a new shwId, and a bean whose
        // shwId matches no stored row changes nothing.
        if (value.getShwId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getShwId());
        }
        if (value.getAnwserTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAnwserTime());
        }
        stmt.bindLong(15, value.getEndTimeStamp());
        if (value.getTeaId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTeaId());
        }
        stmt.bindLong(17, value.getIsOver());
        if (value.getEndTime() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEndTime());
        }
        if (value.getSendTime() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSendTime());
        }
        stmt.bindLong(20, value.getSendTimeStamp());
        stmt.bindLong(21, value.getObjOrSub());
        stmt.bindLong(22, value.getIsPublishAnswer());
        stmt.bindLong(23, value.getIsRevise());
        stmt.bindLong(24, value.getReviseState());
        stmt.bindLong(25, value.getHwType());
        if (value.getHwTypeCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getHwTypeCode());
        }
        if (value.getTotalLevel() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTotalLevel());
        }
        stmt.bindLong(28, value.getIsRepulse());
        stmt.bindLong(29, value.getCorrectType());
        stmt.bindLong(30, value.getIsAutoSubmit());
        stmt.bindLong(31, value.getRemainingTime());
        if (value.getCreateTimeString() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getCreateTimeString());
        }
        // Same 1/0 encoding as the insert, so rows written by insert and by update read back the
        // same way.
        final int _tmp;
        _tmp = value.isShowCreateTime() ? 1 : 0;
        stmt.bindLong(33, _tmp);
        if (value.getEndTimeString() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEndTimeString());
        }
        if (value.getAnwserTimeString() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getAnwserTimeString());
        }
        if (value.getSendTimeString() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSendTimeString());
        }
        if (value.getStartTimeString() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getStartTimeString());
        }
        stmt.bindLong(38, value.getSubmitState());
        stmt.bindLong(39, value.getSubmitType());
        stmt.bindLong(40, value.getFirstType());
        stmt.bindLong(41, value.getIsExpire());
        if (value.getWorkId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getWorkId());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getCardId());
        }
        if (value.getReportConfigState() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getReportConfigState());
        }
        // The WHERE placeholder comes after the 44 SET columns, so the key must be the 45th
        // binding; adding or removing a column above without renumbering would bind the key to the
        // wrong placeholder.
        if (value.getShwId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getShwId());
        }
      }
    };
    // Kept apart from the delete adapter because it takes a bare String key, not a bean.
    this.__preparedStmtOfDeleteByShwId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The unquoted table name refers to the same table as the quoted name in the adapters.
        final String _query = "DELETE FROM homeworklist WHERE `shwId` = ?";
        return _query;
      }
    };
  }

  // Writes every bean in one transaction. An empty array opens and commits a transaction that
  // changes nothing.
  @Override
  public void insert(final HomeWorkListBean... bean) {
    // Throws if the caller is inside a suspending Room transaction, which this blocking path does
    // not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its statement once per element in array order; if any row throws, the
      // rest are skipped and the transaction stays unmarked.
      __insertionAdapterOfHomeWorkListBean.insert(bean);
      // Reached only when every row succeeded; without this call, endTransaction would roll back
      // all of the rows.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends: it commits if marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  // Removes each bean's row by shwId inside one transaction; beans whose shwId matches no row are
  // skipped without error.
  @Override
  public void delete(final HomeWorkListBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple returns the total count of affected rows, which this void method drops, so
      // callers can't tell how many rows were removed.
      __deletionAdapterOfHomeWorkListBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the stored row for each bean by shwId inside one transaction; unlike insert, it
  // never creates a missing row.
  @Override
  public void update(final HomeWorkListBean... bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is dropped. For example, updating two beans where
      // only one shwId exists changes one row and reports nothing.
      __updateAdapterOfHomeWorkListBean.handleMultiple(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by key without needing a bean, using the shared statement instead of the deletion
  // adapter.
  @Override
  public void deleteByShwId(final String shwId) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a new one if another caller holds it at
    // that moment.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByShwId.acquire();
    int _argIndex = 1;
    // A null key binds SQL NULL, which matches no row, so deleteByShwId(null) removes nothing.
    if (shwId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, shwId);
    }
    // The argument is bound before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement goes back for reuse
      // even when execution throws.
      __preparedStmtOfDeleteByShwId.release(_stmt);
    }
  }

  // Returns a new bean filled from the first row whose shwId matches, or null when no row matches.
  @Override
  public HomeWorkListBean findByShwId(final String shwId) {
    final String _sql = "SELECT * FROM homeworklist WHERE `shwId` = ?";
    // Takes a pooled query object sized for one bind argument; it must be released in the finally
    // block below or the pool loses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds NULL, which matches nothing, so findByShwId(null) always returns null.
    if (shwId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, shwId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without a cancellation signal, so it can't be stopped part-way once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up by name once, before any row is read, so SELECT * works
      // whatever the table's physical column order. A missing column throws here, before a bean is
      // built.
      final int _cursorIndexOfCorrectState = CursorUtil.getColumnIndexOrThrow(_cursor, "correctState");
      final int _cursorIndexOfWorkTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "workTitle");
      final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeStamp");
      final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
      final int _cursorIndexOfIsSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "isSubmit");
      final int _cursorIndexOfAnwserTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "anwserTimeStamp");
      final int _cursorIndexOfTotalScore = CursorUtil.getColumnIndexOrThrow(_cursor, "totalScore");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfBankId = CursorUtil.getColumnIndexOrThrow(_cursor, "bankId");
      final int _cursorIndexOfTeaName = CursorUtil.getColumnIndexOrThrow(_cursor, "teaName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfRowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "rowNum");
      final int _cursorIndexOfShwId = CursorUtil.getColumnIndexOrThrow(_cursor, "shwId");
      final int _cursorIndexOfAnwserTime = CursorUtil.getColumnIndexOrThrow(_cursor, "anwserTime");
      final int _cursorIndexOfEndTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeStamp");
      final int _cursorIndexOfTeaId = CursorUtil.getColumnIndexOrThrow(_cursor, "teaId");
      final int _cursorIndexOfIsOver = CursorUtil.getColumnIndexOrThrow(_cursor, "isOver");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTime");
      final int _cursorIndexOfSendTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimeStamp");
      final int _cursorIndexOfObjOrSub = CursorUtil.getColumnIndexOrThrow(_cursor, "objOrSub");
      final int _cursorIndexOfIsPublishAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "isPublishAnswer");
      final int _cursorIndexOfIsRevise = CursorUtil.getColumnIndexOrThrow(_cursor, "isRevise");
      final int _cursorIndexOfReviseState = CursorUtil.getColumnIndexOrThrow(_cursor, "reviseState");
      final int _cursorIndexOfHwType = CursorUtil.getColumnIndexOrThrow(_cursor, "hwType");
      final int _cursorIndexOfHwTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hwTypeCode");
      final int _cursorIndexOfTotalLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "totalLevel");
      final int _cursorIndexOfIsRepulse = CursorUtil.getColumnIndexOrThrow(_cursor, "isRepulse");
      final int _cursorIndexOfCorrectType = CursorUtil.getColumnIndexOrThrow(_cursor, "correctType");
      final int _cursorIndexOfIsAutoSubmit = CursorUtil.getColumnIndexOrThrow(_cursor, "isAutoSubmit");
      final int _cursorIndexOfRemainingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTime");
      final int _cursorIndexOfCreateTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimeString");
      final int _cursorIndexOfShowCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "showCreateTime");
      final int _cursorIndexOfEndTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "endTimeString");
      final int _cursorIndexOfAnwserTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "anwserTimeString");
      final int _cursorIndexOfSendTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "sendTimeString");
      final int _cursorIndexOfStartTimeString = CursorUtil.getColumnIndexOrThrow(_cursor, "startTimeString");
      final int _cursorIndexOfSubmitState = CursorUtil.getColumnIndexOrThrow(_cursor, "submitState");
      final int _cursorIndexOfSubmitType = CursorUtil.getColumnIndexOrThrow(_cursor, "submitType");
      final int _cursorIndexOfFirstType = CursorUtil.getColumnIndexOrThrow(_cursor, "firstType");
      final int _cursorIndexOfIsExpire = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpire");
      final int _cursorIndexOfWorkId = CursorUtil.getColumnIndexOrThrow(_cursor, "workId");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "cardId");
      final int _cursorIndexOfReportConfigState = CursorUtil.getColumnIndexOrThrow(_cursor, "reportConfigState");
      final HomeWorkListBean _result;
      // Only the first row is used: if several rows share a shwId, the others are ignored, and an
      // empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new HomeWorkListBean();
        _result.setCorrectState(_cursor.getInt(_cursorIndexOfCorrectState));
        final String _tmpWorkTitle;
        // This isNull check, repeated for each String field, keeps SQL NULL as Java null instead
        // of reading it as text.
        if (_cursor.isNull(_cursorIndexOfWorkTitle)) {
          _tmpWorkTitle = null;
        } else {
          _tmpWorkTitle = _cursor.getString(_cursorIndexOfWorkTitle);
        }
        _result.setWorkTitle(_tmpWorkTitle);
        _result.setCreateTimeStamp(_cursor.getLong(_cursorIndexOfCreateTimeStamp));
        final String _tmpBankName;
        if (_cursor.isNull(_cursorIndexOfBankName)) {
          _tmpBankName = null;
        } else {
          _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        }
        _result.setBankName(_tmpBankName);
        _result.setIsSubmit(_cursor.getInt(_cursorIndexOfIsSubmit));
        _result.setAnwserTimeStamp(_cursor.getLong(_cursorIndexOfAnwserTimeStamp));
        // Reads the value written by bindDouble as a float; see the insert binding for the
        // precision this costs.
        _result.setTotalScore(_cursor.getFloat(_cursorIndexOfTotalScore));
        final String _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        }
        _result.setClassId(_tmpClassId);
        final String _tmpBankId;
        if (_cursor.isNull(_cursorIndexOfBankId)) {
          _tmpBankId = null;
        } else {
          _tmpBankId = _cursor.getString(_cursorIndexOfBankId);
        }
        _result.setBankId(_tmpBankId);
        final String _tmpTeaName;
        if (_cursor.isNull(_cursorIndexOfTeaName)) {
          _tmpTeaName = null;
        } else {
          _tmpTeaName = _cursor.getString(_cursorIndexOfTeaName);
        }
        _result.setTeaName(_tmpTeaName);
        final String _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
        }
        _result.setCreateTime(_tmpCreateTime);
        _result.setRowNum(_cursor.getInt(_cursorIndexOfRowNum));
        final String _tmpShwId;
        if (_cursor.isNull(_cursorIndexOfShwId)) {
          _tmpShwId = null;
        } else {
          _tmpShwId = _cursor.getString(_cursorIndexOfShwId);
        }
        _result.setShwId(_tmpShwId);
        final String _tmpAnwserTime;
        if (_cursor.isNull(_cursorIndexOfAnwserTime)) {
          _tmpAnwserTime = null;
        } else {
          _tmpAnwserTime = _cursor.getString(_cursorIndexOfAnwserTime);
        }
        _result.setAnwserTime(_tmpAnwserTime);
        _result.setEndTimeStamp(_cursor.getLong(_cursorIndexOfEndTimeStamp));
        final String _tmpTeaId;
        if (_cursor.isNull(_cursorIndexOfTeaId)) {
          _tmpTeaId = null;
        } else {
          _tmpTeaId = _cursor.getString(_cursorIndexOfTeaId);
        }
        _result.setTeaId(_tmpTeaId);
        _result.setIsOver(_cursor.getInt(_cursorIndexOfIsOver));
        final String _tmpEndTime;
        if (_cursor.isNull(_cursorIndexOfEndTime)) {
          _tmpEndTime = null;
        } else {
          _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        }
        _result.setEndTime(_tmpEndTime);
        final String _tmpSendTime;
        if (_cursor.isNull(_cursorIndexOfSendTime)) {
          _tmpSendTime = null;
        } else {
          _tmpSendTime = _cursor.getString(_cursorIndexOfSendTime);
        }
        _result.setSendTime(_tmpSendTime);
        _result.setSendTimeStamp(_cursor.getLong(_cursorIndexOfSendTimeStamp));
        _result.setObjOrSub(_cursor.getInt(_cursorIndexOfObjOrSub));
        _result.setIsPublishAnswer(_cursor.getInt(_cursorIndexOfIsPublishAnswer));
        _result.setIsRevise(_cursor.getInt(_cursorIndexOfIsRevise));
        _result.setReviseState(_cursor.getInt(_cursorIndexOfReviseState));
        _result.setHwType(_cursor.getInt(_cursorIndexOfHwType));
        final String _tmpHwTypeCode;
        if (_cursor.isNull(_cursorIndexOfHwTypeCode)) {
          _tmpHwTypeCode = null;
        } else {
          _tmpHwTypeCode = _cursor.getString(_cursorIndexOfHwTypeCode);
        }
        _result.setHwTypeCode(_tmpHwTypeCode);
        final String _tmpTotalLevel;
        if (_cursor.isNull(_cursorIndexOfTotalLevel)) {
          _tmpTotalLevel = null;
        } else {
          _tmpTotalLevel = _cursor.getString(_cursorIndexOfTotalLevel);
        }
        _result.setTotalLevel(_tmpTotalLevel);
        _result.setIsRepulse(_cursor.getInt(_cursorIndexOfIsRepulse));
        _result.setCorrectType(_cursor.getInt(_cursorIndexOfCorrectType));
        _result.setIsAutoSubmit(_cursor.getInt(_cursorIndexOfIsAutoSubmit));
        _result.setRemainingTime(_cursor.getLong(_cursorIndexOfRemainingTime));
        final String _tmpCreateTimeString;
        if (_cursor.isNull(_cursorIndexOfCreateTimeString)) {
          _tmpCreateTimeString = null;
        } else {
          _tmpCreateTimeString = _cursor.getString(_cursorIndexOfCreateTimeString);
        }
        _result.setCreateTimeString(_tmpCreateTimeString);
        final boolean _tmpShowCreateTime;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowCreateTime);
        // Any nonzero value becomes true. For example, stored 1 gives true and stored 0 gives
        // false, matching how the insert and update adapters encode the flag.
        _tmpShowCreateTime = _tmp != 0;
        _result.setShowCreateTime(_tmpShowCreateTime);
        final String _tmpEndTimeString;
        if (_cursor.isNull(_cursorIndexOfEndTimeString)) {
          _tmpEndTimeString = null;
        } else {
          _tmpEndTimeString = _cursor.getString(_cursorIndexOfEndTimeString);
        }
        _result.setEndTimeString(_tmpEndTimeString);
        final String _tmpAnwserTimeString;
        if (_cursor.isNull(_cursorIndexOfAnwserTimeString)) {
          _tmpAnwserTimeString = null;
        } else {
          _tmpAnwserTimeString = _cursor.getString(_cursorIndexOfAnwserTimeString);
        }
        _result.setAnwserTimeString(_tmpAnwserTimeString);
        final String _tmpSendTimeString;
        if (_cursor.isNull(_cursorIndexOfSendTimeString)) {
          _tmpSendTimeString = null;
        } else {
          _tmpSendTimeString = _cursor.getString(_cursorIndexOfSendTimeString);
        }
        _result.setSendTimeString(_tmpSendTimeString);
        final String _tmpStartTimeString;
        if (_cursor.isNull(_cursorIndexOfStartTimeString)) {
          _tmpStartTimeString = null;
        } else {
          _tmpStartTimeString = _cursor.getString(_cursorIndexOfStartTimeString);
        }
        _result.setStartTimeString(_tmpStartTimeString);
        _result.setSubmitState(_cursor.getInt(_cursorIndexOfSubmitState));
        _result.setSubmitType(_cursor.getInt(_cursorIndexOfSubmitType));
        _result.setFirstType(_cursor.getInt(_cursorIndexOfFirstType));
        _result.setIsExpire(_cursor.getInt(_cursorIndexOfIsExpire));
        final String _tmpWorkId;
        if (_cursor.isNull(_cursorIndexOfWorkId)) {
          _tmpWorkId = null;
        } else {
          _tmpWorkId = _cursor.getString(_cursorIndexOfWorkId);
        }
        _result.setWorkId(_tmpWorkId);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final String _tmpReportConfigState;
        if (_cursor.isNull(_cursorIndexOfReportConfigState)) {
          _tmpReportConfigState = null;
        } else {
          _tmpReportConfigState = _cursor.getString(_cursorIndexOfReportConfigState);
        }
        _result.setReportConfigState(_tmpReportConfigState);
      } else {
        // No matching row, so the caller receives null instead of an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws: the cursor is closed first, then the query object returns to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because every field maps straight to an SQLite column type without a custom converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
