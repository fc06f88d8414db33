/*
 * Room access to buriedPoint rows: one query streams the rows of a point type oldest first, and
 * three vararg methods insert, update or delete rows matched by primary key.
 */
package com.drabelia.mkbase.pointreport.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drabelia.mkbase.pointreport.data.entities.BuriedPoint
import io.reactivex.Observable

@Dao
interface BuriedPointDao {
    /**
     * Room's RxJava Observable emits a fresh list whenever the table changes.
     */
    @Query("SELECT * FROM buriedPoint WHERE pointType = :pointType ORDER BY timestamp ASC ")
    fun observePointByType(pointType:Int): Observable<List<BuriedPoint>>

    /**
     * REPLACE overwrites a row that has the same id instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg lesson: BuriedPoint)

    @Update
    fun update(vararg lesson: BuriedPoint)

    @Delete
    fun delete(vararg lesson: BuriedPoint)
}
