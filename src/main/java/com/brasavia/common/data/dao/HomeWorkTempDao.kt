/*
 * Room access for HomeWorkTemp rows grouped by four values: userId, hwTypeCode, subject and
 * source. observeAll, findAll and deleteById all use that same filter, so each acts on one whole
 * group. insert and update take one row per call.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.HomeWorkTemp

@Dao
interface HomeWorkTempDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(resource: HomeWorkTemp)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(resource: HomeWorkTemp)

    /**
     * The parameters are declared with source before subject, so callers that pass them by
     * position must follow that order, even though the SQL names subject first.
     */
    @Query("select * from HomeWorkTemp where userId=:userId and hwTypeCode=:hwTypeCode and subject=:subject and source=:source")
    fun observeAll(
        userId: String, hwTypeCode: String,
        source: Int, subject: String
    ): LiveData<List<HomeWorkTemp>>

    @Query("select * from HomeWorkTemp where userId=:userId and hwTypeCode=:hwTypeCode and subject=:subject and source=:source")
    fun findAll(
        userId: String, hwTypeCode: String,
        source: Int, subject: String
    ): List<HomeWorkTemp>

    /**
     * Despite its name, this removes every row in the group rather than one row by id.
     */
    @Query("delete from HomeWorkTemp where userId=:userId and hwTypeCode=:hwTypeCode and subject=:subject and source=:source")
    fun deleteById(userId: String, hwTypeCode: String, source: Int, subject: String)
}
