/*
 * Room entity for one stored point, keyed by id, with a pointType category, a data string and a
 * timestamp defaulting to creation time.
 */
package com.drabelia.mkbase.pointreport.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.drabelia.mkbase.pointreport.model.BasePoint

@Entity(tableName = "buriedPoint")
class BuriedPoint(
        @PrimaryKey
        var id: String,
        var pointType: Int,
        var data: String = "",
        var timestamp: Long = System.currentTimeMillis()
) {
    /**
     * No-arg form with empty id and type 0, which matches neither named type.
     */
    constructor() : this("", 0)

    companion object {
        /** 互动埋点 */
        const val POINT_TYPE_WORK = BasePoint.POINT_TYPE_WORK
        /** 普通埋点 */
        const val POINT_TYPE_NORMAL = BasePoint.POINT_TYPE_NORMAL
    }
}
