/*
 * Room access for ClassStuResource rows, which are keyed by userId and classId together, so most
 * reads are scoped to one user. observeAll emits again on every table change, while the other
 * queries are blocking one-shot reads. findDownloadFail is not scoped to a user and returns every
 * user's rows whose downloadState is still the entity default 'init'.
 */
package com.brasavia.common.data.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.ClassStuResource

@Dao
interface ClassStuResourceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg lesson: ClassStuResource)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg lesson: ClassStuResource)

    @Query("select * from ClassStuResource where userId=:userId")
    fun observeAll(userId: String): LiveData<List<ClassStuResource>>

    @Query("select * from ClassStuResource where userId=:userId")
    fun findAll(userId: String): List<ClassStuResource>

    /**
     * Both key columns are given, so at most one row matches; the result is null when the user has
     * no entry for that class.
     */
    @Query("select * from ClassStuResource where userId=:userId and classId=:classId")
    fun findByClass(userId: String, classId: String): ClassStuResource?

    @Query("select * from ClassStuResource where downloadState='init'")
    fun findDownloadFail(): List<ClassStuResource>

    /**
     * limit 1 returns only the first match if several classes of this user share one localPath.
     */
    @Query("select * from ClassStuResource where userId=:userId and localPath=:localPath limit 1")
    fun findByLocalPath(userId: String, localPath: String): ClassStuResource?

    @Delete
    fun delete(vararg lesson: ClassStuResource)
}
