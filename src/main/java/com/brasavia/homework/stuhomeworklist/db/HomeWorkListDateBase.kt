/*
 * Opens a single Room database of HomeWorkListBean rows and exposes it through a companion
 * property, so callers reach the DAO through HomeWorkListDateBase.db.homeWorkListDao().
 */
package com.brasavia.homework.stuhomeworklist.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.brasavia.homework.stuhomeworklist.db.dao.HomeWorkListDao
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.drabelia.mkbase.utils.Utils

@Database(entities = [HomeWorkListBean::class], version = 1, exportSchema = false)
abstract class HomeWorkListDateBase : RoomDatabase() {

    companion object {
        private const val DATABASE_NAME = "homeworklist.db"

        /**
         * Built when the companion is first touched, using the application from Utils.getApp().
         */
        val db: HomeWorkListDateBase = createDatabase(Utils.getApp())

        /**
         * Queries may run on the main thread, and a version change drops and recreates the tables
         * instead of migrating them.
         */
        private fun createDatabase(context: Context): HomeWorkListDateBase {
            return Room.databaseBuilder(
                context, HomeWorkListDateBase::class.java, DATABASE_NAME
            ).allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build()
        }
    }

    abstract fun homeWorkListDao(): HomeWorkListDao
}
