package com.drabelia.mkbase.pointreport.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "buriedPoint")
class BuriedPoint(
        @PrimaryKey
        var id: String,
        var pointType: Int,
        var data: String = "",
        var timestamp: Long = System.currentTimeMillis()
) {
    /**
     * Leaves id empty and pointType 0, which matches neither point type constant.
     */
    constructor() : this("", 0)
}
