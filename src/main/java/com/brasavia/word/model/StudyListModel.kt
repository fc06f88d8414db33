/*
 * Holds one list row's title and two flags, both starting false.
 */
package com.brasavia.word.model

class StudyListModel {
    var title = ""
    var isSelect = false
    var isRight = false
}
