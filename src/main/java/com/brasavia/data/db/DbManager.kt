/*
 * Lazily opens one AppDatabase, shared process-wide, from the application context.
 */
package com.brasavia.data.db

import com.drabelia.mkbase.utils.Utils

object DbManager {

    @Volatile
    private var dbInstance: AppDatabase? = null

    val db: AppDatabase
        get() {
            // The volatile field plus a second check inside the lock build the database once under
            // concurrent first use.
            if (dbInstance == null) {
                synchronized(this) {
                    if (dbInstance == null) {
                        dbInstance = AppDatabase.createDatabase(Utils.getApp())
                    }
                }
            }
            return dbInstance!!
        }
}
