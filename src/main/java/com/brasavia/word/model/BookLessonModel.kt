/*
 * Mutable unit, lesson and book ids, plus a list of selected integer types.
 */
package com.brasavia.word.model

class BookLessonModel {
    var unitName = ""
    var unitId = ""
    var lesson = ""
    var lessonId = ""
    var bookId = ""
    var typeSelectList = mutableListOf<Int>()
}
