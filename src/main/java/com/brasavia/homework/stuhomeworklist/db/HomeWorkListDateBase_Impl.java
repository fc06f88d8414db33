/*
 * Builds and opens the SQLite store behind HomeWorkListDateBase through Room. createOpenHelper
 * hands Room a delegate that creates, drops, validates and opens the single homeworklist table at
 * schema version 5, and wraps it in the helper made by the configured factory. Once the database
 * opens, onOpen stores the handle and starts the invalidation tracker, whose watched tables come
 * from createInvalidationTracker. The DAO is created lazily on first request and shared
 * afterwards, while clearAllTables empties the table and compacts the file. Registered callbacks
 * are relayed on create, open and destructive migration.
 */
package com.brasavia.homework.stuhomeworklist.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.brasavia.homework.stuhomeworklist.db.dao.HomeWorkListDao;
import com.brasavia.homework.stuhomeworklist.db.dao.HomeWorkListDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeWorkListDateBase_Impl extends HomeWorkListDateBase {
  // Holds the one shared DAO instance; volatile so that a value published inside the synchronized
  // block in homeWorkListDao is seen by threads that read it without taking the lock.
  private volatile HomeWorkListDao _homeWorkListDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // version stored in the file to choose between creating, migrating or plainly opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column names, SQL types and NOT NULL flags here must stay identical to the map built in
        // onValidateSchema, otherwise a freshly created file fails its own check; shwId is the
        // only key column and may not be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `homeworklist` (`correctState` INTEGER NOT NULL, `workTitle` TEXT, `createTimeStamp` INTEGER NOT NULL, `bankName` TEXT, `isSubmit` INTEGER NOT NULL, `anwserTimeStamp` INTEGER NOT NULL, `totalScore` REAL NOT NULL, `classId` TEXT, `bankId` TEXT, `teaName` TEXT, `createTime` TEXT, `rowNum` INTEGER NOT NULL, `shwId` TEXT NOT NULL, `anwserTime` TEXT, `endTimeStamp` INTEGER NOT NULL, `teaId` TEXT, `isOver` INTEGER NOT NULL, `endTime` TEXT, `sendTime` TEXT, `sendTimeStamp` INTEGER NOT NULL, `objOrSub` INTEGER NOT NULL, `isPublishAnswer` INTEGER NOT NULL, `isRevise` INTEGER NOT NULL, `reviseState` INTEGER NOT NULL, `hwType` INTEGER NOT NULL, `hwTypeCode` TEXT, `totalLevel` TEXT, `isRepulse` INTEGER NOT NULL, `correctType` INTEGER NOT NULL, `isAutoSubmit` INTEGER NOT NULL, `remainingTime` INTEGER NOT NULL, `createTimeString` TEXT, `showCreateTime` INTEGER NOT NULL, `endTimeString` TEXT, `anwserTimeString` TEXT, `sendTimeString` TEXT, `startTimeString` TEXT, `submitState` INTEGER NOT NULL, `submitType` INTEGER NOT NULL, `firstType` INTEGER NOT NULL, `isExpire` INTEGER NOT NULL, `workId` TEXT, `cardId` TEXT, `reportConfigState` TEXT, PRIMARY KEY(`shwId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string in row 42; it is the same string passed as the
        // identity hash to RoomOpenHelper below, which compares the two on open to detect a schema
        // that changed without a version bump.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e8c0f349e908960a42ee1f2c17142ad')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs when a destructive fallback is taken, so every row in homeworklist is lost before
        // the tables are created again.
        db.execSQL("DROP TABLE IF EXISTS `homeworklist`");
        // mCallbacks stays null when no callback was registered, hence the check before each relay
        // loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored before the tracker is initialised and before callbacks run, so code
        // they trigger sees an open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step; this schema declares no FTS tables, so there are no sync
        // triggers for it to remove unless such tables are added.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected layout from the entity: 44 columns keyed by name. Each Column gives
        // the name, SQL type, NOT NULL flag, primary key position (0 for none), default value
        // (none) and its source.
        final HashMap<String, TableInfo.Column> _columnsHomeworklist = new HashMap<String, TableInfo.Column>(44);
        _columnsHomeworklist.put("correctState", new TableInfo.Column("correctState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("workTitle", new TableInfo.Column("workTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("createTimeStamp", new TableInfo.Column("createTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isSubmit", new TableInfo.Column("isSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("anwserTimeStamp", new TableInfo.Column("anwserTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("totalScore", new TableInfo.Column("totalScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("classId", new TableInfo.Column("classId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("bankId", new TableInfo.Column("bankId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("teaName", new TableInfo.Column("teaName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("rowNum", new TableInfo.Column("rowNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary key position 1 marks shwId as the first and only key column, matching PRIMARY
        // KEY(`shwId`) in createAllTables.
        _columnsHomeworklist.put("shwId", new TableInfo.Column("shwId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("anwserTime", new TableInfo.Column("anwserTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("endTimeStamp", new TableInfo.Column("endTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("teaId", new TableInfo.Column("teaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isOver", new TableInfo.Column("isOver", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("endTime", new TableInfo.Column("endTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("sendTime", new TableInfo.Column("sendTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("sendTimeStamp", new TableInfo.Column("sendTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("objOrSub", new TableInfo.Column("objOrSub", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isPublishAnswer", new TableInfo.Column("isPublishAnswer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isRevise", new TableInfo.Column("isRevise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("reviseState", new TableInfo.Column("reviseState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("hwType", new TableInfo.Column("hwType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("hwTypeCode", new TableInfo.Column("hwTypeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("totalLevel", new TableInfo.Column("totalLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isRepulse", new TableInfo.Column("isRepulse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("correctType", new TableInfo.Column("correctType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isAutoSubmit", new TableInfo.Column("isAutoSubmit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("remainingTime", new TableInfo.Column("remainingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("createTimeString", new TableInfo.Column("createTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("showCreateTime", new TableInfo.Column("showCreateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("endTimeString", new TableInfo.Column("endTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("anwserTimeString", new TableInfo.Column("anwserTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("sendTimeString", new TableInfo.Column("sendTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("startTimeString", new TableInfo.Column("startTimeString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("submitState", new TableInfo.Column("submitState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("submitType", new TableInfo.Column("submitType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("firstType", new TableInfo.Column("firstType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("isExpire", new TableInfo.Column("isExpire", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("workId", new TableInfo.Column("workId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("cardId", new TableInfo.Column("cardId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeworklist.put("reportConfigState", new TableInfo.Column("reportConfigState", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are declared, so the table on disk must have none either for
        // the comparison to succeed.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeworklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeworklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeworklist = new TableInfo("homeworklist", _columnsHomeworklist, _foreignKeysHomeworklist, _indicesHomeworklist);
        // Reads the real layout of the table from the open file; if it differs in any column, key,
        // foreign key or index, the equals check below fails.
        final TableInfo _existingHomeworklist = TableInfo.read(db, "homeworklist");
        if (! _infoHomeworklist.equals(_existingHomeworklist)) {
          // A failed result carries both layouts in its message so they can be compared side by
          // side; RoomOpenHelper turns it into an IllegalStateException while opening.
          return new RoomOpenHelper.ValidationResult(false, "homeworklist(com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean).\n"
                  + " Expected:\n" + _infoHomeworklist + "\n"
                  + " Found:\n" + _existingHomeworklist);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2e8c0f349e908960a42ee1f2c17142ad", "3bdd74f7559cfae1b19c201e14066c5b");
    // The helper takes the file name from the configuration, and the callback above drives all
    // schema work when the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the choice of SQLite implementation stays
    // outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so only
    // homeworklist itself is watched for changes that notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "homeworklist");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the delete, checkpoint and VACUUM below can
    // block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a Room transaction lets the invalidation tracker tell observers of
      // homeworklist about the change once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `homeworklist`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction has to run before the cleanup steps; if the delete threw before
      // setTransactionSuccessful, the delete is rolled back.
      super.endTransaction();
      // A full WAL checkpoint copies pending pages into the main file so the following VACUUM can
      // shrink it; the cursor is closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, keyed by the DAO interface, so Room can match
    // them against converters supplied to the builder.
    _typeConvertersMap.put(HomeWorkListDao.class, HomeWorkListDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Empty list: no version change is handled by an automatic migration here.
    return Arrays.asList();
  }

  @Override
  public HomeWorkListDao homeWorkListDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two racing threads from each creating their own instance.
    if (_homeWorkListDao != null) {
      return _homeWorkListDao;
    } else {
      synchronized(this) {
        if(_homeWorkListDao == null) {
          _homeWorkListDao = new HomeWorkListDao_Impl(this);
        }
        return _homeWorkListDao;
      }
    }
  }
}
