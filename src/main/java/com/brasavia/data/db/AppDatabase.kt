/*
 * Declares the Room database that holds ClassNoteModel2 rows at schema version 1. It opens that
 * database as a file in a fixed external-storage directory rather than in the app's private
 * database folder.
 */
package com.brasavia.data.db

import android.content.Context
import android.os.Environment
import androidx.room.Room
import androidx.room.RoomDatabase
import com.drabelia.mkbase.utils.FileUtils

@androidx.room.Database(
    entities = [ClassNoteModel2::class],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun downloadDao(): ClassNoteDbDao

    companion object {
        var DB_BASE_DIR =
            Environment.getExternalStorageDirectory().toString() + "/datedu/db/"

        private const val DATABASE_NAME = "classNote.db"

        fun createDatabase(context: Context): AppDatabase {
            // Room gets an absolute file path, so the directory must exist before the database
            // opens; TRUNCATE journaling keeps a rollback journal instead of WAL files.
            FileUtils.createOrExistsDir(DB_BASE_DIR)
            return Room.databaseBuilder(context, AppDatabase::class.java, DB_BASE_DIR + DATABASE_NAME)
                .setJournalMode(JournalMode.TRUNCATE).build()
        }
    }
}
