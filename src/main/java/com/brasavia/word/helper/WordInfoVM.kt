/*
 * Holds state for a book screen. Three LiveData hold the book, its statistics and its lesson.
 * Plain flags and lists are changed directly by callers and do not notify observers.
 */
package com.brasavia.word.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.brasavia.word.model.BookInfoModel
import com.brasavia.word.model.BookLessonModel
import com.brasavia.word.model.BookStatisticModel

class WordInfoVM : ViewModel() {
    var isCollection = false
    var saveBean = MutableLiveData<BookInfoModel.BookBean>()
    var bookBean = MutableLiveData<BookStatisticModel>()
    var commonBean = MutableLiveData<BookLessonModel>()
    var typeSelectList = mutableListOf<Int>()
    var typeList = mutableListOf<String>()
    var wordList = mutableListOf<String>()
    var saveId = ""
}
