/*
 * Mutable holder of a work id, a student string list and bigId.
 */
package com.brasavia.launcher.theinteraction.model

class QuestionInfo {
    var workId = ""
    var stuList: List<String> = emptyList<String>()
    var bigId = ""
}
