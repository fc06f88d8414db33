/*
 * Room access for MicroLesson rows, listed newest first by createTime, either for one question or
 * for one student's work on a question. The suspend finders run on Room's own background executor.
 * The observe methods return LiveData, and the remaining writes are blocking calls that need a
 * worker thread.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.MicroLesson

@Dao
interface MicroLessonDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg lesson: MicroLesson)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg lesson: MicroLesson)

    /**
     * Both stuId and quesId must match, which narrows findQuesAll's result to a single student.
     */
    @Query("select * from MicroLesson where stuId=:stuId and quesId=:quesId order by createTime desc")
    suspend fun findStuAll(stuId: String, quesId: String): List<MicroLesson>

    @Query("select * from MicroLesson where quesId=:quesId order by createTime desc")
    fun observeQuesAll(quesId: String): LiveData<List<MicroLesson>>

    @Query("select * from MicroLesson where quesId=:quesId order by createTime desc")
    suspend fun findQuesAll(quesId: String): List<MicroLesson>

    @Query("select * from MicroLesson order by createTime desc")
    fun observeAll(): LiveData<List<MicroLesson>>

    /**
     * Deletes the row with this id.
     */
    @Query("delete from MicroLesson where id=:id")
    fun deleteById(id: String)

    /**
     * Removes every row in the table, whatever the question or student.
     */
    @Query("delete from MicroLesson")
    fun clear()

    @Delete
    fun delete(vararg lesson: MicroLesson)
}
