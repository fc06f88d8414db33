/*
 * Room access for PPTResource rows. Lookups by md5, title, qid or parentId return lists, newest
 * first except for parentId. The path methods address a single row. All calls here are blocking
 * and belong on a worker thread.
 */
package com.brasavia.common.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.brasavia.common.data.entities.PPTResource

@Dao
interface PPTResourceDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg resource: PPTResource)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(vararg resource: PPTResource)

    /**
     * 获取所有数据
     */
    @Query("select * from PPTResource order by createTime desc")
    fun findAll(): List<PPTResource>

    /**
     * Several rows can share one md5, so the caller gets all of them rather than only the first.
     */
    @Query("select * from PPTResource where md5=:md5 order by createTime desc")
    fun findByMd5(md5: String): List<PPTResource>

    @Query("select * from PPTResource where title=:title order by createTime desc")
    fun findByTitle(title: String): List<PPTResource>

    /**
     * 获取所有文件夹里的文件
     */
    @Query("select * from PPTResource where parentId = :parentId")
    fun findByParentId(parentId: String): List<PPTResource>

    @Query("select * from PPTResource where qid=:qid order by createTime desc")
    fun findByQid(qid: String): List<PPTResource>

    /**
     * Matches the path column (the primary key), as deleteByPath does.
     * Returns null when nothing matches.
     */
    @Query("select * from PPTResource where path=:path limit 1")
    fun getPPTByPath(path: String): PPTResource?

    @Query("delete from PPTResource where path=:path")
    fun deleteByPath(path: String)

    /**
     * Room matches the given objects by primary key, so only the key fields need to be set; the
     * other fields do not affect which rows are removed.
     */
    @Delete
    fun delete(vararg resource: PPTResource)

}
