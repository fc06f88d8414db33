/*
 * Each function inverts the other, so a stored Date reads back with exactly the same millisecond
 * value.
 */
package com.brasavia.common.data

import androidx.room.TypeConverter
import java.util.Date

/**
 * Room 类型转换：Date 以毫秒时间戳（INTEGER）存储，null 保持 null
 */
class DateConverter {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
