/*
 * Keeps two sort settings as observable strings, starting at "2" for time and "0" for letter.
 */
package com.brasavia.word.helper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * description: 生词本
 *
 */

class WrongBookVM : ViewModel() {
    val sortTime = MutableLiveData("2")
    val sortLetter = MutableLiveData("0")
}
