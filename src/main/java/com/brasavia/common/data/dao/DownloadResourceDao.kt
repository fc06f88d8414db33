/*
 * Room access for DownloadResource rows with no per-user filter. observeAll pushes the whole table
 * again on each change; getByID, findAll and findDownloadFail are blocking one-shot reads that
 * need a worker thread.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.DownloadResource

@Dao
interface DownloadResourceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg resource: DownloadResource)

    /**
     * With IGNORE, an update that would break a unique constraint leaves that row unchanged
     * instead of throwing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg resource: DownloadResource)

    @Query("select * from DownLoadResource")
    fun observeAll(): LiveData<List<DownloadResource>>

    @Query("select * from DownLoadResource where id=:id")
    fun getByID(id: String): DownloadResource?

    @Query("select * from DownLoadResource")
    fun findAll(): List<DownloadResource>

    /**
     * Only the literal state 'init' is matched; rows in any other download state are left out.
     */
    @Query("select * from DownLoadResource where downloadState='init'")
    fun findDownloadFail(): List<DownloadResource>

    @Delete
    fun delete(vararg resource: DownloadResource)
}
