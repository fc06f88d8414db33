/*
 * Holds two subject lists plus an optional selected subject. It offers a combined list and a copy
 * without phase 1 subjects that keeps the same selection.
 */
package com.brasavia.pptAssistant.multisubject.model

/**
 * 学科列表
 */
class MultiSubjectListModel(
    val substituteSubjectList: MutableList<MultiSubjectModel> = mutableListOf(),
    val lessonsSubjectList: MutableList<MultiSubjectModel> = mutableListOf(),
    val selectedSubject: MultiSubjectModel? = null
) {

    fun getAllSubjectList(): MutableList<MultiSubjectModel> {
        // The + operator builds a new list, so changing the result never alters either source
        // list, and entries in both lists appear twice.
        return (substituteSubjectList + lessonsSubjectList).toMutableList()
    }

    /**
     * 去掉 phase 为 1 的学科
     */
    fun filterPhase() = MultiSubjectListModel(
        substituteSubjectList.filter { it.phase != 1 }.toMutableList(),
        lessonsSubjectList.filter { it.phase != 1 }.toMutableList(),
        selectedSubject
    )

}
