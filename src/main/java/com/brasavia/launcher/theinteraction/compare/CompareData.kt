/*
 * Singleton holding the current work id and each student's string list.
 */
package com.brasavia.launcher.theinteraction.compare

object CompareData {
    var workId: String = ""
    val studentList = HashMap<String, List<String>>() //Key:stuId

    val studentIds: List<String>
        get() = studentList.keys.toList()

    fun saveWorkId(workId: String) {
        CompareData.workId = workId
        // Switching to a new work id discards every student's entries.
        studentList.clear()
    }
}
