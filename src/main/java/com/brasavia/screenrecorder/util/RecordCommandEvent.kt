/*
 * Wraps one recording command code as an object, covering start, pause, save, two colors, undo,
 * page turns, a size and a pen code.
 */
package com.brasavia.screenrecorder.util

import androidx.annotation.IntDef

class RecordCommandEvent(@MessageType var type: Int) {
    companion object {
        const val RECORD_START = 1
        const val RECORD_PAUSE = 2
        const val RECORD_SAVE = 3
        const val RECORD_BLACK = 4
        const val RECORD_RED = 5
        const val RECORD_UNDO = 6
        /**
         * The page values are crossed: last page is 7 and next page is 8.
         */
        const val RECORD_NEXT_PAGE = 8
        const val RECORD_LAST_PAGE = 7
        const val RECORD_SIZE2 = 9
        /**
         * The values skip 10 to 15.
         */
        const val RECORD_PEN_CODE = 16
    }

    /**
     * Runtime retention keeps this annotation visible to reflection, unlike RecorderEvent's.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
           RECORD_START, RECORD_PAUSE, RECORD_SAVE,
           RECORD_BLACK, RECORD_RED,
           RECORD_UNDO, RECORD_NEXT_PAGE, RECORD_LAST_PAGE, RECORD_SIZE2, RECORD_PEN_CODE)
    annotation class MessageType
}
