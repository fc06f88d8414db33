/*
 * Builds the two micro-lesson list endpoints by appending fixed paths to MkBaseManager.baseUrl,
 * recomputed on every read.
 */
package com.brasavia.lib_microlesson.config

import com.drabelia.mkbase.MkBaseManager

object MicroLessonWebPath {
    /**
     * 学生微课
     */
    val stuQuesMicroCourseList: String
        get() = MkBaseManager.baseUrl + "/homework/stuhomework/getStuQuesMicroCourseList"

    /**
     * 公共微课
     */
    val commonQuesMicroCourseList: String
        get() = MkBaseManager.baseUrl + "/homework/teahomework/getCommonQuesMicroCourseList"

}
