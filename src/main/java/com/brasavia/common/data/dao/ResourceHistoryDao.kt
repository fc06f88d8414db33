/*
 * Room access for ResourceHistory rows. Every query, and the delete, filters by userId, so each
 * call works within one user's history. observeAll lists entries most recently opened first by
 * lastOpenTime and emits again on each change.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.ResourceHistory

@Dao
interface ResourceHistoryDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg resource: ResourceHistory)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg resource: ResourceHistory)

    @Query("select * from ResourceHistory where userId=:userId order by lastOpenTime desc")
    fun observeAll(userId: String): LiveData<List<ResourceHistory>>

    /**
     * Both id and userId must match; the result is null when this user has no entry for the id.
     */
    @Query("select * from ResourceHistory where id=:id and userId=:userId")
    fun findById(id: String, userId: String): ResourceHistory?

    @Query("delete from ResourceHistory where userId=:userId and id=:id")
    fun deleteById(id: String, userId: String)

    /**
     * Unordered, unlike observeAll.
     */
    @Query("select * from ResourceHistory where userId=:userId")
    fun findAll(userId: String): List<ResourceHistory>
}
