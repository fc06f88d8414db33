/*
 * Stores HomeWorkListBean objects in the SQLite table HOME_WORK_LIST_BEAN through greenDAO, using
 * the string field shwId as the primary key. Each of the 40 fields has one Properties entry whose
 * ordinal ties the schema, the writer and the reader together. The ordinal is the column's place
 * in createTable, the cursor offset in readKey/readEntity, and the statement bind position minus
 * one. createTable and dropTable manage the schema. bindValues copies an entity into a prepared
 * statement for insert or update, and the readEntity pair rebuild or refresh an entity from a
 * cursor row. Adding, removing or reordering a field means changing every one of these places in
 * the same order.
 */
package com.brasavia.homework.stuhomeworklist.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The DAO is typed on a String key, so entities are identified by their shwId value rather than by
 * SQLite's numeric rowid.
 */
public class HomeWorkListBeanDao extends AbstractDao<HomeWorkListBean, String> {

    /**
     * Must stay equal to the quoted table name written by hand into the createTable and dropTable
     * SQL strings, because those strings do not read this constant.
     */
    public static final String TABLENAME = "HOME_WORK_LIST_BEAN";

    /**
     * Properties of entity HomeWorkListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal. For example, CorrectState has ordinal 0, so
         * bindValues binds it at position 1 and the readers take it from cursor offset + 0; the
         * last argument is the SQL column name used in the schema.
         */
        public final static Property CorrectState = new Property(0, int.class, "correctState", false, "CORRECT_STATE");
        public final static Property WorkTitle = new Property(1, String.class, "workTitle", false, "WORK_TITLE");
        public final static Property CreateTimeStamp = new Property(2, long.class, "createTimeStamp", false, "CREATE_TIME_STAMP");
        public final static Property BankName = new Property(3, String.class, "bankName", false, "BANK_NAME");
        public final static Property IsSubmit = new Property(4, int.class, "isSubmit", false, "IS_SUBMIT");
        public final static Property AnwserTimeStamp = new Property(5, long.class, "anwserTimeStamp", false, "ANWSER_TIME_STAMP");
        public final static Property TotalScore = new Property(6, float.class, "totalScore", false, "TOTAL_SCORE");
        public final static Property ClassId = new Property(7, String.class, "classId", false, "CLASS_ID");
        public final static Property BankId = new Property(8, String.class, "bankId", false, "BANK_ID");
        public final static Property TeaName = new Property(9, String.class, "teaName", false, "TEA_NAME");
        public final static Property CreateTime = new Property(10, String.class, "createTime", false, "CREATE_TIME");
        public final static Property RowNum = new Property(11, int.class, "rowNum", false, "ROW_NUM");
        /**
         * ShwId is the only property whose primary-key flag is true; its ordinal 12 is why readKey
         * reads offset + 12 and bindValues binds the key at position 13.
         */
        public final static Property ShwId = new Property(12, String.class, "shwId", true, "SHW_ID");
        public final static Property AnwserTime = new Property(13, String.class, "anwserTime", false, "ANWSER_TIME");
        public final static Property EndTimeStamp = new Property(14, long.class, "endTimeStamp", false, "END_TIME_STAMP");
        public final static Property TeaId = new Property(15, String.class, "teaId", false, "TEA_ID");
        public final static Property IsOver = new Property(16, int.class, "isOver", false, "IS_OVER");
        public final static Property EndTime = new Property(17, String.class, "endTime", false, "END_TIME");
        public final static Property SendTime = new Property(18, String.class, "sendTime", false, "SEND_TIME");
        public final static Property SendTimeStamp = new Property(19, long.class, "sendTimeStamp", false, "SEND_TIME_STAMP");
        public final static Property ObjOrSub = new Property(20, int.class, "objOrSub", false, "OBJ_OR_SUB");
        public final static Property IsPublishAnswer = new Property(21, int.class, "isPublishAnswer", false, "IS_PUBLISH_ANSWER");
        public final static Property IsRevise = new Property(22, int.class, "isRevise", false, "IS_REVISE");
        public final static Property ReviseState = new Property(23, int.class, "reviseState", false, "REVISE_STATE");
        public final static Property HwType = new Property(24, int.class, "hwType", false, "HW_TYPE");
        public final static Property HwTypeCode = new Property(25, String.class, "hwTypeCode", false, "HW_TYPE_CODE");
        public final static Property TotalLevel = new Property(26, String.class, "totalLevel", false, "TOTAL_LEVEL");
        public final static Property IsRepulse = new Property(27, int.class, "isRepulse", false, "IS_REPULSE");
        public final static Property CorrectType = new Property(28, int.class, "correctType", false, "CORRECT_TYPE");
        public final static Property IsAutoSubmit = new Property(29, int.class, "isAutoSubmit", false, "IS_AUTO_SUBMIT");
        /**
         * RemainingTime is a long, so it is stored in an INTEGER column and bound with bindLong
         * like the other time stamps.
         */
        public final static Property RemainingTime = new Property(30, long.class, "remainingTime", false, "REMAINING_TIME");
        public final static Property CreateTimeString = new Property(31, String.class, "createTimeString", false, "CREATE_TIME_STRING");
        /**
         * ShowCreateTime is the only boolean property; SQLite has no boolean type, so it is kept
         * as INTEGER 1 or 0 and converted in both directions by bindValues and readEntity.
         */
        public final static Property ShowCreateTime = new Property(32, boolean.class, "showCreateTime", false, "SHOW_CREATE_TIME");
        public final static Property EndTimeString = new Property(33, String.class, "endTimeString", false, "END_TIME_STRING");
        public final static Property AnwserTimeString = new Property(34, String.class, "anwserTimeString", false, "ANWSER_TIME_STRING");
        public final static Property SendTimeString = new Property(35, String.class, "sendTimeString", false, "SEND_TIME_STRING");
        public final static Property StartTimeString = new Property(36, String.class, "startTimeString", false, "START_TIME_STRING");
        public final static Property SubmitState = new Property(37, int.class, "submitState", false, "SUBMIT_STATE");
        public final static Property SubmitType = new Property(38, int.class, "submitType", false, "SUBMIT_TYPE");
        /**
         * FirstType has ordinal 39, the highest, which matches the 40 columns in createTable and
         * bind position 40 in bindValues.
         */
        public final static Property FirstType = new Property(39, int.class, "firstType", false, "FIRST_TYPE");
    }


    /**
     * Builds the DAO from its configuration alone, with no session passed to the superclass.
     */
    public HomeWorkListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the superclass along with the configuration.
     */
    public HomeWorkListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Produces either an empty prefix or "IF NOT EXISTS ". With ifNotExists true, the
        // statement becomes CREATE TABLE IF NOT EXISTS "HOME_WORK_LIST_BEAN" (...), which does
        // nothing when the table is already present instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by primitive fields (int, long, float, boolean) are declared NOT NULL,
        // while String columns may hold NULL; SHW_ID is the exception, declared TEXT PRIMARY KEY
        // NOT NULL. The float totalScore uses REAL and the boolean uses INTEGER.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_WORK_LIST_BEAN\" (" +
                "\"CORRECT_STATE\" INTEGER NOT NULL ," + // 0: correctState
                "\"WORK_TITLE\" TEXT," + // 1: workTitle
                "\"CREATE_TIME_STAMP\" INTEGER NOT NULL ," + // 2: createTimeStamp
                "\"BANK_NAME\" TEXT," + // 3: bankName
                "\"IS_SUBMIT\" INTEGER NOT NULL ," + // 4: isSubmit
                "\"ANWSER_TIME_STAMP\" INTEGER NOT NULL ," + // 5: anwserTimeStamp
                "\"TOTAL_SCORE\" REAL NOT NULL ," + // 6: totalScore
                "\"CLASS_ID\" TEXT," + // 7: classId
                "\"BANK_ID\" TEXT," + // 8: bankId
                "\"TEA_NAME\" TEXT," + // 9: teaName
                "\"CREATE_TIME\" TEXT," + // 10: createTime
                "\"ROW_NUM\" INTEGER NOT NULL ," + // 11: rowNum
                "\"SHW_ID\" TEXT PRIMARY KEY NOT NULL ," + // 12: shwId
                "\"ANWSER_TIME\" TEXT," + // 13: anwserTime
                "\"END_TIME_STAMP\" INTEGER NOT NULL ," + // 14: endTimeStamp
                "\"TEA_ID\" TEXT," + // 15: teaId
                "\"IS_OVER\" INTEGER NOT NULL ," + // 16: isOver
                "\"END_TIME\" TEXT," + // 17: endTime
                "\"SEND_TIME\" TEXT," + // 18: sendTime
                "\"SEND_TIME_STAMP\" INTEGER NOT NULL ," + // 19: sendTimeStamp
                "\"OBJ_OR_SUB\" INTEGER NOT NULL ," + // 20: objOrSub
                "\"IS_PUBLISH_ANSWER\" INTEGER NOT NULL ," + // 21: isPublishAnswer
                "\"IS_REVISE\" INTEGER NOT NULL ," + // 22: isRevise
                "\"REVISE_STATE\" INTEGER NOT NULL ," + // 23: reviseState
                "\"HW_TYPE\" INTEGER NOT NULL ," + // 24: hwType
                "\"HW_TYPE_CODE\" TEXT," + // 25: hwTypeCode
                "\"TOTAL_LEVEL\" TEXT," + // 26: totalLevel
                "\"IS_REPULSE\" INTEGER NOT NULL ," + // 27: isRepulse
                "\"CORRECT_TYPE\" INTEGER NOT NULL ," + // 28: correctType
                "\"IS_AUTO_SUBMIT\" INTEGER NOT NULL ," + // 29: isAutoSubmit
                "\"REMAINING_TIME\" INTEGER NOT NULL ," + // 30: remainingTime
                "\"CREATE_TIME_STRING\" TEXT," + // 31: createTimeString
                "\"SHOW_CREATE_TIME\" INTEGER NOT NULL ," + // 32: showCreateTime
                "\"END_TIME_STRING\" TEXT," + // 33: endTimeString
                "\"ANWSER_TIME_STRING\" TEXT," + // 34: anwserTimeString
                "\"SEND_TIME_STRING\" TEXT," + // 35: sendTimeString
                "\"START_TIME_STRING\" TEXT," + // 36: startTimeString
                "\"SUBMIT_STATE\" INTEGER NOT NULL ," + // 37: submitState
                "\"SUBMIT_TYPE\" INTEGER NOT NULL ," + // 38: submitType
                "\"FIRST_TYPE\" INTEGER NOT NULL );"); // 39: firstType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS "HOME_WORK_LIST_BEAN", so dropping a
        // table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_WORK_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeWorkListBean entity) {
        // Clearing first matters because null strings are skipped rather than bound. Without the
        // reset, a statement reused for a second entity would keep the first entity's value at
        // that position, instead of writing NULL into the column.
        stmt.clearBindings();
        // Bind positions are 1-based, so each position is the property ordinal plus one; int
        // getters are widened to long by bindLong.
        stmt.bindLong(1, entity.getCorrectState());
 
        String workTitle = entity.getWorkTitle();
        // A null title leaves position 2 unbound, which after clearBindings writes NULL into the
        // nullable WORK_TITLE column.
        if (workTitle != null) {
            stmt.bindString(2, workTitle);
        }
        stmt.bindLong(3, entity.getCreateTimeStamp());
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }
        stmt.bindLong(5, entity.getIsSubmit());
        stmt.bindLong(6, entity.getAnwserTimeStamp());
        // The float score is widened to double for bindDouble and stored in the REAL column
        // TOTAL_SCORE.
        stmt.bindDouble(7, entity.getTotalScore());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
 
        String bankId = entity.getBankId();
        if (bankId != null) {
            stmt.bindString(9, bankId);
        }
 
        String teaName = entity.getTeaName();
        if (teaName != null) {
            stmt.bindString(10, teaName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        stmt.bindLong(12, entity.getRowNum());
 
        // If shwId is null, position 13 stays unbound, so NULL is offered to SHW_ID, which its NOT
        // NULL primary-key constraint does not accept.
        String shwId = entity.getShwId();
        if (shwId != null) {
            stmt.bindString(13, shwId);
        }
 
        String anwserTime = entity.getAnwserTime();
        if (anwserTime != null) {
            stmt.bindString(14, anwserTime);
        }
        stmt.bindLong(15, entity.getEndTimeStamp());
 
        String teaId = entity.getTeaId();
        if (teaId != null) {
            stmt.bindString(16, teaId);
        }
        stmt.bindLong(17, entity.getIsOver());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(18, endTime);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(19, sendTime);
        }
        stmt.bindLong(20, entity.getSendTimeStamp());
        stmt.bindLong(21, entity.getObjOrSub());
        stmt.bindLong(22, entity.getIsPublishAnswer());
        stmt.bindLong(23, entity.getIsRevise());
        stmt.bindLong(24, entity.getReviseState());
        // Positions 20 through 25 are consecutive primitive fields, so they are bound directly
        // with no null checks.
        stmt.bindLong(25, entity.getHwType());
 
        String hwTypeCode = entity.getHwTypeCode();
        if (hwTypeCode != null) {
            stmt.bindString(26, hwTypeCode);
        }
 
        String totalLevel = entity.getTotalLevel();
        if (totalLevel != null) {
            stmt.bindString(27, totalLevel);
        }
        stmt.bindLong(28, entity.getIsRepulse());
        stmt.bindLong(29, entity.getCorrectType());
        stmt.bindLong(30, entity.getIsAutoSubmit());
        stmt.bindLong(31, entity.getRemainingTime());
 
        String createTimeString = entity.getCreateTimeString();
        if (createTimeString != null) {
            stmt.bindString(32, createTimeString);
        }
        // Encodes the boolean as 1L for true and 0L for false; readEntity reverses this by
        // treating any non-zero value as true.
        stmt.bindLong(33, entity.isShowCreateTime() ? 1L: 0L);
 
        String endTimeString = entity.getEndTimeString();
        if (endTimeString != null) {
            stmt.bindString(34, endTimeString);
        }
 
        String anwserTimeString = entity.getAnwserTimeString();
        if (anwserTimeString != null) {
            stmt.bindString(35, anwserTimeString);
        }
 
        String sendTimeString = entity.getSendTimeString();
        if (sendTimeString != null) {
            stmt.bindString(36, sendTimeString);
        }
 
        String startTimeString = entity.getStartTimeString();
        if (startTimeString != null) {
            stmt.bindString(37, startTimeString);
        }
        stmt.bindLong(38, entity.getSubmitState());
        stmt.bindLong(39, entity.getSubmitType());
        // Position 40 is the last placeholder and must match the 40 columns in the table; a
        // missing or extra bind would shift values into the wrong columns.
        stmt.bindLong(40, entity.getFirstType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeWorkListBean entity) {
        // Same column layout and null handling as the DatabaseStatement overload, but for the
        // platform SQLiteStatement type; any change to one overload must be copied to the other,
        // or the two write paths will store different rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCorrectState());
 
        String workTitle = entity.getWorkTitle();
        if (workTitle != null) {
            stmt.bindString(2, workTitle);
        }
        stmt.bindLong(3, entity.getCreateTimeStamp());
 
        String bankName = entity.getBankName();
        if (bankName != null) {
            stmt.bindString(4, bankName);
        }
        stmt.bindLong(5, entity.getIsSubmit());
        stmt.bindLong(6, entity.getAnwserTimeStamp());
        // Same float-to-double widening as in the other overload, for the REAL column at position
        // 7.
        stmt.bindDouble(7, entity.getTotalScore());
 
        String classId = entity.getClassId();
        if (classId != null) {
            stmt.bindString(8, classId);
        }
 
        String bankId = entity.getBankId();
        if (bankId != null) {
            stmt.bindString(9, bankId);
        }
 
        String teaName = entity.getTeaName();
        if (teaName != null) {
            stmt.bindString(10, teaName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(11, createTime);
        }
        stmt.bindLong(12, entity.getRowNum());
 
        String shwId = entity.getShwId();
        if (shwId != null) {
            // Binds the primary key at position 13, the same place the DatabaseStatement overload
            // uses.
            stmt.bindString(13, shwId);
        }
 
        String anwserTime = entity.getAnwserTime();
        if (anwserTime != null) {
            stmt.bindString(14, anwserTime);
        }
        stmt.bindLong(15, entity.getEndTimeStamp());
 
        String teaId = entity.getTeaId();
        if (teaId != null) {
            stmt.bindString(16, teaId);
        }
        stmt.bindLong(17, entity.getIsOver());
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(18, endTime);
        }
 
        String sendTime = entity.getSendTime();
        if (sendTime != null) {
            stmt.bindString(19, sendTime);
        }
        stmt.bindLong(20, entity.getSendTimeStamp());
        stmt.bindLong(21, entity.getObjOrSub());
        stmt.bindLong(22, entity.getIsPublishAnswer());
        stmt.bindLong(23, entity.getIsRevise());
        stmt.bindLong(24, entity.getReviseState());
        stmt.bindLong(25, entity.getHwType());
 
        String hwTypeCode = entity.getHwTypeCode();
        if (hwTypeCode != null) {
            stmt.bindString(26, hwTypeCode);
        }
 
        String totalLevel = entity.getTotalLevel();
        if (totalLevel != null) {
            stmt.bindString(27, totalLevel);
        }
        stmt.bindLong(28, entity.getIsRepulse());
        stmt.bindLong(29, entity.getCorrectType());
        stmt.bindLong(30, entity.getIsAutoSubmit());
        stmt.bindLong(31, entity.getRemainingTime());
 
        String createTimeString = entity.getCreateTimeString();
        if (createTimeString != null) {
            stmt.bindString(32, createTimeString);
        }
        // Same 1/0 encoding of showCreateTime as in the other overload.
        stmt.bindLong(33, entity.isShowCreateTime() ? 1L: 0L);
 
        String endTimeString = entity.getEndTimeString();
        if (endTimeString != null) {
            stmt.bindString(34, endTimeString);
        }
 
        String anwserTimeString = entity.getAnwserTimeString();
        if (anwserTimeString != null) {
            stmt.bindString(35, anwserTimeString);
        }
 
        String sendTimeString = entity.getSendTimeString();
        if (sendTimeString != null) {
            stmt.bindString(36, sendTimeString);
        }
 
        String startTimeString = entity.getStartTimeString();
        if (startTimeString != null) {
            stmt.bindString(37, startTimeString);
        }
        stmt.bindLong(38, entity.getSubmitState());
        stmt.bindLong(39, entity.getSubmitType());
        // Closes the layout at position 40, in step with FirstType's ordinal 39.
        stmt.bindLong(40, entity.getFirstType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset is the index of this entity's first column in the cursor row, so the key is
        // always 12 columns past it. A NULL key column is returned as null rather than read as a
        // string.
        return cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12);
    }    

    @Override
    public HomeWorkListBean readEntity(Cursor cursor, int offset) {
        // The arguments must follow the exact parameter order of HomeWorkListBean's constructor.
        // String columns are checked with isNull and become null. Primitive columns are read
        // directly, which relies on their NOT NULL declarations in createTable.
        HomeWorkListBean entity = new HomeWorkListBean(
            cursor.getInt(offset + 0), // correctState
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // workTitle
            cursor.getLong(offset + 2), // createTimeStamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // bankName
            cursor.getInt(offset + 4), // isSubmit
            cursor.getLong(offset + 5), // anwserTimeStamp
            cursor.getFloat(offset + 6), // totalScore
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // classId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // bankId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teaName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // createTime
            cursor.getInt(offset + 11), // rowNum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shwId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // anwserTime
            cursor.getLong(offset + 14), // endTimeStamp
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // teaId
            cursor.getInt(offset + 16), // isOver
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // endTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // sendTime
            cursor.getLong(offset + 19), // sendTimeStamp
            cursor.getInt(offset + 20), // objOrSub
            cursor.getInt(offset + 21), // isPublishAnswer
            cursor.getInt(offset + 22), // isRevise
            cursor.getInt(offset + 23), // reviseState
            cursor.getInt(offset + 24), // hwType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // hwTypeCode
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // totalLevel
            cursor.getInt(offset + 27), // isRepulse
            cursor.getInt(offset + 28), // correctType
            cursor.getInt(offset + 29), // isAutoSubmit
            cursor.getLong(offset + 30), // remainingTime
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // createTimeString
            cursor.getShort(offset + 32) != 0, // showCreateTime
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // endTimeString
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // anwserTimeString
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sendTimeString
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // startTimeString
            cursor.getInt(offset + 37), // submitState
            cursor.getInt(offset + 38), // submitType
            cursor.getInt(offset + 39) // firstType
        );
        // Returns a newly built entity for this row; an existing instance is not reused.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeWorkListBean entity, int offset) {
        // Fills an existing entity in place from the row at the given offset, overwriting each of
        // its 40 fields including the key, instead of building a new object.
        entity.setCorrectState(cursor.getInt(offset + 0));
        entity.setWorkTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTimeStamp(cursor.getLong(offset + 2));
        entity.setBankName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsSubmit(cursor.getInt(offset + 4));
        entity.setAnwserTimeStamp(cursor.getLong(offset + 5));
        // getFloat reads the REAL column back into the float field, the reverse of the bindDouble
        // widening used when writing.
        entity.setTotalScore(cursor.getFloat(offset + 6));
        entity.setClassId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBankId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRowNum(cursor.getInt(offset + 11));
        // The key is overwritten like any other field, so the entity takes whatever shwId the row
        // holds, including null.
        entity.setShwId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAnwserTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEndTimeStamp(cursor.getLong(offset + 14));
        entity.setTeaId(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsOver(cursor.getInt(offset + 16));
        entity.setEndTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSendTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSendTimeStamp(cursor.getLong(offset + 19));
        entity.setObjOrSub(cursor.getInt(offset + 20));
        entity.setIsPublishAnswer(cursor.getInt(offset + 21));
        entity.setIsRevise(cursor.getInt(offset + 22));
        entity.setReviseState(cursor.getInt(offset + 23));
        entity.setHwType(cursor.getInt(offset + 24));
        entity.setHwTypeCode(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTotalLevel(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIsRepulse(cursor.getInt(offset + 27));
        entity.setCorrectType(cursor.getInt(offset + 28));
        entity.setIsAutoSubmit(cursor.getInt(offset + 29));
        entity.setRemainingTime(cursor.getLong(offset + 30));
        entity.setCreateTimeString(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Any non-zero stored value becomes true, for example 1 gives true and 0 gives false,
        // matching the encoding used in bindValues.
        entity.setShowCreateTime(cursor.getShort(offset + 32) != 0);
        entity.setEndTimeString(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAnwserTimeString(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSendTimeString(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStartTimeString(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSubmitState(cursor.getInt(offset + 37));
        entity.setSubmitType(cursor.getInt(offset + 38));
        // Reads the last column at offset + 39, the final field in the layout.
        entity.setFirstType(cursor.getInt(offset + 39));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HomeWorkListBean entity, long rowId) {
        // The rowId SQLite assigned on insert is ignored, because the key is the entity's own
        // shwId string and already exists before the insert.
        return entity.getShwId();
    }
    
    @Override
    public String getKey(HomeWorkListBean entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getShwId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeWorkListBean entity) {
        // An entity counts as having a key only when shwId is non-null. Unlike getKey, this does
        // not check entity for null, so callers must pass a real entity.
        return entity.getShwId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base class that entities of this type may be
        // updated in place after they are stored.
        return true;
    }
    
}
