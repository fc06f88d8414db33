/*
 * Declares Room operations on the HomeWorkList table: vararg insert, update and delete of whole
 * beans, plus lookup and deletion keyed on the shw_id column.
 */
package com.brasavia.homework.stuhomeworklist.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean

@Dao
interface HomeWorkListDao {
    @Insert
    fun insert(vararg bean: HomeWorkListBean)

    @Update
    fun update(vararg bean: HomeWorkListBean)

    @Delete
    fun delete(vararg bean: HomeWorkListBean)

    /**
     * Returns null when no row matches, and returns only one row if shw_id repeats.
     */
    @Query("SELECT * FROM HomeWorkList where shw_id=:shwId limit 1")
    fun findByShwId(shwId: String): HomeWorkListBean?

    @Query("Delete FROM HomeWorkList where shw_id=:shwId")
    fun deleteByShwId(shwId: String)
}
