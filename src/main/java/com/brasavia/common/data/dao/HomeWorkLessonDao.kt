package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.HomeWorkLesson

@Dao
interface HomeWorkLessonDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg lesson: HomeWorkLesson)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg lesson: HomeWorkLesson)

    /**
     * Reads table HomeworkUploadLesson and emits only rows with state 1, newest first, again on
     * every table change.
     */
    @Query("select * from HomeworkUploadLesson where `state`=1 order by createTime desc")
    fun observeUploading(): LiveData<List<HomeWorkLesson>>

    @Delete
    fun delete(vararg lesson: HomeWorkLesson)
}
