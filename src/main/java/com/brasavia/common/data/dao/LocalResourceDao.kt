/*
 * Room access for one user's LocalResource rows. Listings other than observeUploading keep only
 * rows with isDelete=0 and sort them newest first by createTime. A row with isDelete set therefore
 * stays in the table but drops out of those lists, while delete removes it outright. The LiveData
 * methods re-emit on each table change; findAll, findByLocalPath and findByServiceId are blocking
 * reads.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.LocalResource

@Dao
interface LocalResourceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg lesson: LocalResource)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg lesson: LocalResource)

    /**
     * Only rows in uploadState 'upload' are returned, and rows marked deleted are included, since
     * isDelete is not checked here.
     */
    @Query("select * from LocalResource where userId=:userId and uploadState='upload' order by createTime desc")
    fun observeUploading(userId: String): LiveData<List<LocalResource>>

    @Query("select * from LocalResource where userId=:userId and isDelete=0 order by createTime desc")
    fun observeAll(userId: String): LiveData<List<LocalResource>>

    @Query("select * from LocalResource where userId=:userId and isDelete=0 and docType=:docType order by createTime desc")
    fun observeDocType(userId: String, docType: String): LiveData<List<LocalResource>>

    @Query("select * from LocalResource where userId=:userId and isDelete=0 order by createTime desc")
    fun findAll(userId: String): List<LocalResource>

    /**
     * The key is wrapped in % wildcards by SQL concatenation, so 'math' matches 'Math notes',
     * because LIKE ignores ASCII case. A % or _ inside key also acts as a wildcard.
     */
    @Query("select * from LocalResource where userId=:userId and isDelete=0 and name like '%' || :key || '%' order by createTime desc")
    fun searchAll(userId: String, key: String): LiveData<List<LocalResource>>

    @Query("select * from LocalResource where userId=:userId and isDelete=0 and docType=:docType and name like '%' || :key || '%' order by createTime desc")
    fun searchWithDocType(userId: String, docType: String, key: String): LiveData<List<LocalResource>>

    /**
     * Unlike the listings, this lookup also finds rows with isDelete set; limit 1 takes the first
     * row if several match.
     */
    @Query("select * from LocalResource where userId=:userId and localPath=:localPath limit 1")
    fun findByLocalPath(userId: String, localPath: String): LocalResource?

    @Query("select * from LocalResource where userId=:userId and serviceId=:id limit 1")
    fun findByServiceId(userId: String, id: String): LocalResource?

    @Delete
    fun delete(vararg lesson: LocalResource)
}
