/*
 * Holds one app-wide AppDatabase, built from the application context when the object first loads.
 */
package com.brasavia.common.utils

import com.brasavia.common.data.AppDatabase
import com.drabelia.mkbase.utils.Utils

object DbUtils {
    val db: AppDatabase = AppDatabase.createDatabase(context = Utils.getApp())
}
