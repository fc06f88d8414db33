/*
 * Holds the deep-link URIs and the query-parameter names that HomeWorkActivity reads; the type
 * parameter is compared against studenthomework and autonomywork to choose a flow.
 */
package com.brasavia.homework.stuhomeworklist

class SchemeUtil {
    companion object {
        const val examination = "drabelia://com.brasavia.studentexamination/examination"
        const val homework = "drabelia://com.brasavia.stuhomework/homework"
        val studenthomework = "studenthomework"//学生作业
        val autonomywork = "autonomywork"//自助作业
        val keyType = "type"
        val keyId = "id"//考试ID
        val keyShwId = "shwId"//作业ID
        val keyWorkId = "workId"//布置作业ID
        val keyLandspace = "landscape"
    }
}
