/*
 * Room access for ClassRecord rows. Insert, update and delete each take any number of records in
 * one call. Most reads return lists newest first by createTime; findByParentId has no ordering.
 * Every method here is a blocking call rather than suspend or LiveData, so callers must run it on
 * a worker thread, since Room rejects main-thread queries by default.
 */
package com.brasavia.common.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.ClassRecord

@Dao
interface ClassRecordDao {

    /**
     * With IGNORE, a record whose id already exists is skipped silently instead of overwriting the
     * stored row or throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg record: ClassRecord)

    /**
     * 修改
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg record: ClassRecord)

    @Delete
    fun delete(vararg record: ClassRecord)

    @Query("delete from ClassRecord where id=:id")
    fun deleteById(id: String)

    /**
     * 获取所有数据
     */
    @Query("select * from ClassRecord order by createTime desc")
    fun findAll(): List<ClassRecord>

    /**
     * id is the entity's primary key, so at most one row matches and the ordering has no effect;
     * the result is null when there is no match.
     */
    @Query("select * from ClassRecord where id = :id order by createTime desc")
    fun getRecordById(id: String): ClassRecord?

    @Query("select * from ClassRecord where title = :title order by createTime desc")
    fun findRecordByTiTle(title: String): List<ClassRecord>

    /**
     * 获取所有文件夹里的文件
     */
    @Query("select * from ClassRecord where parentId = :parentId")
    fun findByParentId(parentId: String): List<ClassRecord>

    @Query("select * from ClassRecord where qid=:qid order by createTime desc")
    fun findByQid(qid: String): List<ClassRecord>

}
