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
     * Emits the rows still uploading or failed (uploadState upload, oss_fail or http_fail), again on
     * every table change.
     */
    @Query("select * from homeworklessons where uploadState='upload' or uploadState='oss_fail' or uploadState='http_fail'")
    fun observeUploading(): LiveData<List<HomeWorkLesson>>

    @Delete
    fun delete(vararg lesson: HomeWorkLesson)
}
