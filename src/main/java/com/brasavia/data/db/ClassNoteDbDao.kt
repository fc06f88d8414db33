/*
 * Room queries over CLASS_NOTE_MODEL, with every read except findAll scoped to one user. Paged
 * reads sort newest first by TIME in two styles: limit/offset, or every row strictly before a
 * timestamp. The two default methods pick the subject-filtered query when a subject id is
 * non-empty. They take the user from the current MkBaseManager account instead of a parameter.
 */
package com.brasavia.data.db

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drabelia.mkbase.MkBaseManager

@Dao
interface ClassNoteDbDao {

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE USER_ID = :userId order by TIME ASC ")
    suspend fun findAllByUserId(userId: String?): List<ClassNoteModel2>

    @Query("SELECT * FROM CLASS_NOTE_MODEL")
    suspend fun findAll(): List<ClassNoteModel2>

    /**
     * Offset counts rows skipped in newest-first order; for example limit 20 with offset 40
     * returns the user's 41st to 60th newest notes.
     */
    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE USER_ID = :userId order by TIME DESC limit :limit offset :offset")
    suspend fun findAllLimit(userId: String?, limit: Int, offset: Int): List<ClassNoteModel2>

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE USER_ID = :userId and TIME < :lastTime order by TIME DESC")
    suspend fun findAllBefore(userId: String?, lastTime: Long): List<ClassNoteModel2>

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE SUBJECT_ID = :subjectId and USER_ID = :userId order by TIME DESC limit :limit offset :offset")
    suspend fun findAllLimitWithSubject(
        subjectId: String?,
        userId: String?,
        limit: Int,
        offset: Int
    ): List<ClassNoteModel2>

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE SUBJECT_ID = :subjectId and USER_ID = :userId and TIME < :lastTime order by TIME DESC")
    suspend fun findAllWithSubjectBefore(subjectId: String?, userId: String?, lastTime: Long): List<ClassNoteModel2>

    /**
     * Room takes the first row of the result, so when several rows match this returns the newest
     * by TIME, and null when none do.
     */
    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE Q_ID = :qId and USER_ID = :userId order by TIME DESC")
    suspend fun findByQid(qId: String?, userId: String?): ClassNoteModel2?

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE MD5 = :md5 and USER_ID = :userId order by TIME DESC")
    suspend fun findByMd5(md5: String?, userId: String?): ClassNoteModel2?

    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE PATH = :path and USER_ID = :userId order by TIME DESC")
    suspend fun findByPath(path: String?, userId: String?): ClassNoteModel2?

    @Query("DELETE FROM CLASS_NOTE_MODEL WHERE PATH = :path and USER_ID = :userId")
    suspend fun deleteByPath(path: String?, userId: String?)


    /**
     * Only rows whose Q_ID is the empty string match; a NULL Q_ID fails this comparison in SQL.
     */
    @Query("SELECT * FROM CLASS_NOTE_MODEL WHERE USER_ID = :userId and Q_ID = ''")
    suspend fun findAllNoQid(userId: String?): List<ClassNoteModel2>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: ClassNoteModel2)

    @Update
    suspend fun update(model: ClassNoteModel2)

    suspend fun getLocalDataLimit(
        subjectId: String?,
        limit: Int,
        offset: Int
    ): List<ClassNoteModel2> {
        // TextUtils.isEmpty treats both null and "" as no subject, so either falls back to all of
        // the user's notes.
        return if (!TextUtils.isEmpty(subjectId)) {
            findAllLimitWithSubject(subjectId, MkBaseManager.getMkAccount().userId, limit, offset)
        } else {
            findAllLimit(MkBaseManager.getMkAccount().userId, limit, offset)
        }
    }

    suspend fun getLocalDataBeforeTime(
        subjectId: String?,
        lastTime: Long
    ): List<ClassNoteModel2> {
        // The strict "TIME < lastTime" lets a caller pass the oldest TIME it already holds and get
        // only older rows, without repeating that row.
        return if (!TextUtils.isEmpty(subjectId)) {
            findAllWithSubjectBefore(subjectId, MkBaseManager.getMkAccount().userId, lastTime)
        } else {
            findAllBefore(MkBaseManager.getMkAccount().userId, lastTime)
        }
    }
}
