/*
 * Maps ClassRecordModel objects to and from the SQLite table CLASS_RECORD_MODEL for greenDAO,
 * keyed by a String id that the entity carries itself rather than by the SQLite row id. Properties
 * gives each field an ordinal, and createTable declares the columns in that same order. Both
 * bindValues overloads write the fields into statement parameters numbered ordinal plus one, and
 * both readEntity overloads read them back from cursor position offset plus ordinal. The column
 * order must stay identical across Properties, createTable, the bindValues methods and the
 * readEntity methods, or values land in the wrong fields.
 */
package com.seltavex.compentservice.common.greendao.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The second type argument makes the key a String, so readKey, getKey and updateKeyAfterInsert all
 * deal in the id text rather than a numeric row id.
 */
public class ClassRecordModelDao extends AbstractDao<ClassRecordModel, String> {

    public static final String TABLENAME = "CLASS_RECORD_MODEL";

    /**
     * Properties of entity ClassRecordModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument, true, marks this as the primary key, and ordinal 0 is the first
         * column both in the table and in every cursor read.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property HasVideo = new Property(2, boolean.class, "hasVideo", false, "HAS_VIDEO");
        public final static Property HasMark = new Property(3, boolean.class, "hasMark", false, "HAS_MARK");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property VideoTotalTime = new Property(5, String.class, "videoTotalTime", false, "VIDEO_TOTAL_TIME");
        public final static Property MarkNum = new Property(6, int.class, "markNum", false, "MARK_NUM");
        public final static Property VideoTitle = new Property(7, String.class, "videoTitle", false, "VIDEO_TITLE");
        public final static Property MarkTitle = new Property(8, String.class, "markTitle", false, "MARK_TITLE");
        public final static Property Author = new Property(9, String.class, "author", false, "AUTHOR");
        /**
         * A Java byte is stored in an INTEGER column, so reading it back needs a narrowing cast.
         */
        public final static Property Type = new Property(10, byte.class, "type", false, "TYPE");
        public final static Property Qid = new Property(11, String.class, "qid", false, "QID");
        public final static Property ResId = new Property(12, String.class, "resId", false, "RES_ID");
        /**
         * The column name here is "keypoint", not the upper-cased property name the other fields
         * use, so raw SQL against this field must use "keypoint".
         */
        public final static Property KeyPointJson = new Property(13, String.class, "keyPointJson", false, "keypoint");
        public final static Property ResPath = new Property(14, String.class, "resPath", false, "RES_PATH");
        public final static Property Uid = new Property(15, String.class, "uid", false, "UID");
        /**
         * A boxed Long rather than long, so size may be null, which matches the SIZE column being
         * declared without NOT NULL.
         */
        public final static Property Size = new Property(16, Long.class, "size", false, "SIZE");
        public final static Property Md5 = new Property(17, String.class, "md5", false, "MD5");
        public final static Property UploadUserIds = new Property(18, String.class, "uploadUserIds", false, "UPLOAD_USER_IDS");
    }


    public ClassRecordModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class in addition to the config; the one-argument constructor
     * passes only the config.
     */
    public ClassRecordModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement is a no-op when the table already exists instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields (booleans, markNum, type) are NOT NULL because the Java
        // side can never hold null for them; every String and the Long size column accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASS_RECORD_MODEL\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PATH\" TEXT," + // 1: path
                "\"HAS_VIDEO\" INTEGER NOT NULL ," + // 2: hasVideo
                "\"HAS_MARK\" INTEGER NOT NULL ," + // 3: hasMark
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"VIDEO_TOTAL_TIME\" TEXT," + // 5: videoTotalTime
                "\"MARK_NUM\" INTEGER NOT NULL ," + // 6: markNum
                "\"VIDEO_TITLE\" TEXT," + // 7: videoTitle
                "\"MARK_TITLE\" TEXT," + // 8: markTitle
                "\"AUTHOR\" TEXT," + // 9: author
                "\"TYPE\" INTEGER NOT NULL ," + // 10: type
                "\"QID\" TEXT," + // 11: qid
                "\"RES_ID\" TEXT," + // 12: resId
                "\"keypoint\" TEXT," + // 13: keyPointJson
                "\"RES_PATH\" TEXT," + // 14: resPath
                "\"UID\" TEXT," + // 15: uid
                "\"SIZE\" INTEGER," + // 16: size
                "\"MD5\" TEXT," + // 17: md5
                "\"UPLOAD_USER_IDS\" TEXT);"); // 18: uploadUserIds
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASS_RECORD_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClassRecordModel entity) {
        // Null fields are skipped below rather than bound, so clearing first is what makes them go
        // in as NULL; without it, a value bound for a previous entity on this reused statement
        // would be written instead.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter numbers are 1-based, one above the property ordinal: Id has ordinal 0 and
            // binds to parameter 1.
            stmt.bindString(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        // Booleans are stored as 1 for true and 0 for false, which readEntity turns back into
        // booleans.
        stmt.bindLong(3, entity.getHasVideo() ? 1L: 0L);
        stmt.bindLong(4, entity.getHasMark() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String videoTotalTime = entity.getVideoTotalTime();
        if (videoTotalTime != null) {
            stmt.bindString(6, videoTotalTime);
        }
        stmt.bindLong(7, entity.getMarkNum());
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(8, videoTitle);
        }
 
        String markTitle = entity.getMarkTitle();
        if (markTitle != null) {
            stmt.bindString(9, markTitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(10, author);
        }
        // The byte widens to long with its sign kept, so a type of -1 is stored as -1.
        stmt.bindLong(11, entity.getType());
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(12, qid);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(13, resId);
        }
 
        String keyPointJson = entity.getKeyPointJson();
        if (keyPointJson != null) {
            stmt.bindString(14, keyPointJson);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(15, resPath);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            // Unboxing is safe here because the null check above has already excluded a missing
            // size.
            stmt.bindLong(17, size);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(18, md5);
        }
 
        String uploadUserIds = entity.getUploadUserIds();
        if (uploadUserIds != null) {
            // The last field, with ordinal 18, uses parameter 19, so the statement needs nineteen
            // parameters in total.
            stmt.bindString(19, uploadUserIds);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClassRecordModel entity) {
        // Same bindings as the DatabaseStatement overload, field for field, for the raw Android
        // statement type; any column change has to be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }
        stmt.bindLong(3, entity.getHasVideo() ? 1L: 0L);
        stmt.bindLong(4, entity.getHasMark() ? 1L: 0L);
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String videoTotalTime = entity.getVideoTotalTime();
        if (videoTotalTime != null) {
            stmt.bindString(6, videoTotalTime);
        }
        stmt.bindLong(7, entity.getMarkNum());
 
        String videoTitle = entity.getVideoTitle();
        if (videoTitle != null) {
            stmt.bindString(8, videoTitle);
        }
 
        String markTitle = entity.getMarkTitle();
        if (markTitle != null) {
            stmt.bindString(9, markTitle);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(10, author);
        }
        stmt.bindLong(11, entity.getType());
 
        String qid = entity.getQid();
        if (qid != null) {
            stmt.bindString(12, qid);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(13, resId);
        }
 
        String keyPointJson = entity.getKeyPointJson();
        if (keyPointJson != null) {
            stmt.bindString(14, keyPointJson);
        }
 
        String resPath = entity.getResPath();
        if (resPath != null) {
            stmt.bindString(15, resPath);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(16, uid);
        }
 
        Long size = entity.getSize();
        if (size != null) {
            stmt.bindLong(17, size);
        }
 
        String md5 = entity.getMd5();
        if (md5 != null) {
            stmt.bindString(18, md5);
        }
 
        String uploadUserIds = entity.getUploadUserIds();
        if (uploadUserIds != null) {
            stmt.bindString(19, uploadUserIds);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start later in a cursor row, for example after
        // other columns in a joined query; the key is always the first of this entity's columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ClassRecordModel readEntity(Cursor cursor, int offset) {
        // The constructor arguments must follow column order exactly, since each one is read from
        // offset plus its ordinal.
        ClassRecordModel entity = new ClassRecordModel( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
            cursor.getShort(offset + 2) != 0, // hasVideo
            cursor.getShort(offset + 3) != 0, // hasMark
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // videoTotalTime
            cursor.getInt(offset + 6), // markNum
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // videoTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // markTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // author
            (byte) cursor.getShort(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // qid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // resId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // keyPointJson
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // resPath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // uid
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // size
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // md5
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // uploadUserIds
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClassRecordModel entity, int offset) {
        // Fills an existing object from the cursor instead of allocating a new one, using the same
        // offsets as the constructor-based overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHasVideo(cursor.getShort(offset + 2) != 0);
        entity.setHasMark(cursor.getShort(offset + 3) != 0);
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoTotalTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMarkNum(cursor.getInt(offset + 6));
        entity.setVideoTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMarkTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthor(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType((byte) cursor.getShort(offset + 10));
        entity.setQid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setResId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setKeyPointJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setResPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUid(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        
        // A NULL size column becomes null rather than the 0 that getLong would return for it.
        if(cursor.isNull(offset+16)){
                    entity.setSize(null);
        }else{
                    entity.setSize(cursor.getLong(offset + 16));
        }
        entity.setMd5(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUploadUserIds(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(ClassRecordModel entity, long rowId) {
        // The key comes from the entity's own id, so the rowId SQLite assigned on insert is not
        // used as the key.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(ClassRecordModel entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClassRecordModel entity) {
        // Unlike getKey, this reads the id straight from the entity, so it expects a non-null
        // entity; an entity whose id is null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the AbstractDao base class that these entities may be updated in
        // place.
        return true;
    }
    
}
