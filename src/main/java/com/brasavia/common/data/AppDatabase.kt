/*
 * Defines the app's Room database over nine entity tables and builds it with a chain of schema
 * migrations. createDatabase opens the file and upgrades an older one step by step through the
 * registered migrations. Where no path exists, Room drops and recreates all tables instead of
 * failing. The entity list and version in the annotation must agree with the tables the migrations
 * create, because Room checks the schema after migrating.
 */
package com.brasavia.common.data

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.brasavia.common.data.dao.ClassRecordDao
import com.brasavia.common.data.dao.ClassStuResourceDao
import com.brasavia.common.data.dao.DownloadResourceDao
import com.brasavia.common.data.dao.HomeWorkLessonDao
import com.brasavia.common.data.dao.HomeWorkTempDao
import com.brasavia.common.data.dao.LocalResourceDao
import com.brasavia.common.data.dao.MicroLessonDao
import com.brasavia.common.data.dao.PPTResourceDao
import com.brasavia.common.data.dao.ResourceHistoryDao
import com.brasavia.common.data.entities.ClassRecord
import com.brasavia.common.data.entities.ClassStuResource
import com.brasavia.common.data.entities.DownloadResource
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.common.data.entities.HomeWorkTemp
import com.brasavia.common.data.entities.LocalResource
import com.brasavia.common.data.entities.MicroLesson
import com.brasavia.common.data.entities.PPTResource
import com.brasavia.common.data.entities.ResourceHistory

/**
 * Raising version needs a migration ending at the new number; without one, the destructive
 * fallback wipes existing data on upgrade. exportSchema = false means Room writes no schema JSON
 * file at build time.
 */
@Database(
    entities = [PPTResource::class,
        LocalResource::class,
        DownloadResource::class,
        ClassRecord::class,
        MicroLesson::class,
        HomeWorkTemp::class,
        HomeWorkLesson::class,
        ResourceHistory::class,
        ClassStuResource::class],
    version = 11,
    exportSchema = false
)
/**
 * Registers DateConverter for the entities and DAOs of this database.
 */
@TypeConverters(DateConverter::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementations of these DAO getters at compile time.
     */
    abstract fun localResourceDao(): LocalResourceDao
    abstract fun pptResourceDao(): PPTResourceDao
    abstract fun downloadResourceDao(): DownloadResourceDao
    abstract fun resourceHistoryDao(): ResourceHistoryDao
    abstract fun classRecordDao(): ClassRecordDao
    abstract fun microLessonDao(): MicroLessonDao
    abstract fun homeWorkTempDao(): HomeWorkTempDao
    abstract fun homeWorkLessonDao(): HomeWorkLessonDao
    abstract fun classStuResourceDao(): ClassStuResourceDao

    companion object {
        /**
         * Changing this name opens a different, empty file instead of upgrading the existing one.
         */
        private const val DATABASE_NAME = "pptAssistant.db"
        private val migration_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite needs a default when adding a NOT NULL column, so existing rows get an
                // empty file_md5.
                database.execSQL(
                    "ALTER TABLE downloadresource ADD file_md5 TEXT NOT NULL DEFAULT ''"
                )
            }
        }

        private val migration_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Column names, types and nullability must match the ResourceHistory entity
                // exactly, because Room compares the migrated table with the entity and throws on
                // a mismatch.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `resourcehistory` (`id` TEXT PRIMARY KEY NOT NULL, `userId` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `title` TEXT NOT NULL, " +
                        "`file_size` INTEGER NOT NULL, `file_url` TEXT  NOT NULL, `file_ext` TEXT  NOT NULL,`file_md5` TEXT  NOT NULL,`lastOpenTime` INTEGER  NOT NULL,`historyType` TEXT  NOT NULL,`local_path` TEXT  NOT NULL)"
                )
            }
        }

        private val migration_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Two tables are created in this one step; IF NOT EXISTS lets the statement pass
                // when a table is already present.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `classrecord` (`id` TEXT PRIMARY KEY NOT NULL, `path` TEXT NOT NULL, `createTime` TEXT NOT NULL, `totalTime` TEXT NOT NULL, " +
                        "`title` TEXT  NOT NULL, `author` TEXT  NOT NULL,`qid` TEXT  NOT NULL,`type` INTEGER  NOT NULL,`resId` TEXT  NOT NULL,`createUserId` TEXT  NOT NULL, " +
                        "`size` INTEGER NOT NULL,`md5` TEXT  NOT NULL,`uploadUserIds` TEXT  NOT NULL)"
                )
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `pptresource` (`path` TEXT PRIMARY KEY NOT NULL, `title` TEXT NOT NULL, `size` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, " +
                        "`md5` TEXT  NOT NULL,`qid` TEXT  NOT NULL,`hasDelete` INTEGER  NOT NULL,`uploadUserIds` TEXT  NOT NULL)"
                )
            }
        }
        private val migration_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Adds the microlesson table that exists from version 9 on.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `microlesson` (`id` TEXT PRIMARY KEY NOT NULL, `url` TEXT NOT NULL, `createTime` TEXT NOT NULL, `title` TEXT NOT NULL, `duration` INTEGER NOT NULL, " +
                        "`fileSize` INTEGER  NOT NULL, `stuId` TEXT  NOT NULL,`stuName` TEXT  NOT NULL,`quesId` TEXT  NOT NULL,`targetType` INTEGER  NOT NULL,`path` TEXT  NOT NULL)"
                )
            }
        }

        private val migration_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Recreating the table throws away every row it held.
                database.execSQL("DROP TABLE points")
                database.execSQL("CREATE TABLE IF NOT EXISTS `points` (`id` TEXT PRIMARY KEY NOT NULL, `data` TEXT NOT NULL, `pointType` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)")
            }
        }

        private val migration_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The composite primary key allows one row per combination of userId, source and
                // hwTypeCode, so a second insert with the same three values conflicts.
                database.execSQL("CREATE TABLE IF NOT EXISTS `homeworktemp` (`source` INTEGER NOT NULL, `hwTypeCode` TEXT NOT NULL, `subject` TEXT NOT NULL, `list` TEXT NOT NULL, " +
                    "`hWBean` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`userId`, `source`, `hwTypeCode`))")
            }
        }

        private val migration_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("DROP TABLE points")
            }
        }

        /**
         * Example: a file at version 7 runs 7→8, 8→9, 9→10 and 10→11 in order. A file at version 4
         * has no path, so the destructive fallback drops and recreates every table and loses its
         * data. Each call builds a new AppDatabase instance.
         */
        fun createDatabase(context: Context): AppDatabase {
            // allowMainThreadQueries turns off Room's check that throws when a query runs on the
            // main thread.
            return Room
                .databaseBuilder(context, AppDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .addMigrations(
                    migration_5_6,
                    migration_6_7,
                    migration_7_8,
                    migration_8_9,
                    migration_9_10,
                    migration_10_11,
                    migration_11_12,
                )
                .allowMainThreadQueries()
                .build()
        }
    }
}
