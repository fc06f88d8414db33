/*
 * Declares a Room database over the BuriedPoint table and builds one shared instance in the
 * companion, stored in a fixed database file.
 */
package com.drabelia.mkbase.pointreport.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.drabelia.mkbase.pointreport.data.dao.BuriedPointDao
import com.drabelia.mkbase.pointreport.data.entities.BuriedPoint
import com.drabelia.mkbase.utils.Utils

@Database(entities = [BuriedPoint::class], version = 1, exportSchema = false)
abstract class PointDatabase : RoomDatabase() {
    internal abstract fun buriedPointDao(): BuriedPointDao

    companion object {
        private const val DATABASE_NAME = "pointreport.db"
        /**
         * Built when the companion is first initialized, so Utils.getApp() must already return a
         * context by then.
         */
        val db = createDatabase(Utils.getApp())

        /**
         * Destructive fallback drops and recreates the table on a version change that has no
         * migration, losing stored rows.
         */
        private fun createDatabase(context: Context) = Room.databaseBuilder(
                context,
                PointDatabase::class.java,
                DATABASE_NAME
        ).fallbackToDestructiveMigration().build()

    }
}
