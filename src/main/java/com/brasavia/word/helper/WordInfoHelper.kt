/*
 * Shared helper for the word screens. It posts refresh messages through one LiveData and styles
 * the status bar of the top activity. It stores answer durations and a selected id in preference
 * files named after the current user, so each user keeps separate values. It also trims
 * space-separated titles at the first word that contains a digit.
 */
package com.brasavia.word.helper

import androidx.lifecycle.MutableLiveData

import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.word.utils.StatusUtils
import com.drabelia.mkbase.utils.ActivityUtils
import com.drabelia.mkbase.utils.SPUtils

import java.util.regex.Pattern

/**
 * description: book info
 *
 */
object WordInfoHelper {

    private const val ANSWER_TIME_TEMP = "ANSWER_TIME_TEMP"
    private const val SELECTION_ID_TEMP = "SELECTION_ID_TEMP"
    /**
     * postValue may be called from any thread; if several posts arrive before the main thread
     * dispatches, observers see only the last one.
     */
    val refreshLiveData = MutableLiveData<String>()

    fun notifyRefresh(msg: String) {
        refreshLiveData.postValue(msg)
    }


    fun initBarColor(color: Int) {
        StatusUtils.transparencyBar(ActivityUtils.getTopActivity(), color)
        StatusUtils.StatusBarLightMode(ActivityUtils.getTopActivity())
    }


    /**
     * Reads from the same per-user file that saveAnswerTime writes, keyed by id, and returns 0
     * when nothing is stored.
     */
    fun getAnswerTime(bookId: String): Int {
        return SPUtils.getInstance("${ANSWER_TIME_TEMP}_${UserInfoHelper.getUserId()}")
            .getInt(bookId, 0)
    }

    fun saveAnswerTime(workId: String, time: Int) {
        //记录答题时长
        SPUtils.getInstance("${ANSWER_TIME_TEMP}_${UserInfoHelper.getUserId()}")
            .put(workId, time)
    }

    /**
     * Returns the position of the first word containing a digit, e.g. "Unit 3 Hello" gives 1; it
     * gives 0 when no word has a digit or the first word does.
     */
    fun getIndex(title: String): Int {
        val list = title.split(" ")
        for (i in list.indices) {
            if (checkRate(list[i])) return i
        }
        return 0
    }

    /**
     * Keeps words up to and including that word, e.g. "Unit 3 Hello" becomes "Unit 3"; an index of
     * 0 returns the whole title.
     */
    fun getStrTitle(title: String): String {
        val list = title.split(" ")
        val index = getIndex(title)

        var str = list[0]
        if (index > 0) {
            for (i in 1..index) {
                str += (" ${list[i]}")
            }
            return str
        }
        return title
    }

    /**
     * Titles with fewer than two words come back unchanged.
     */
    fun getStrSecondTitle(title: String): String {
        val list = title.split(" ")
        if (list.size >= 2) {
            return "${list[0]} ${list[1]}"
        }
        return title
    }

    private fun checkRate(str: String): Boolean {
        // Matches any string with at least one digit anywhere in it.
        val pattern = Pattern.compile(".*\\d+.*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }


    /**
     * Returns an empty string if no id was saved.
     */
    fun getSelectionId(): String {
        return SPUtils.getInstance("${SELECTION_ID_TEMP}_${UserInfoHelper.getUserId()}")
            .getString(UserInfoHelper.getUserId(), "")
    }

    fun saveSelectionId(selectionId: String) {
        SPUtils.getInstance("${SELECTION_ID_TEMP}_${UserInfoHelper.getUserId()}")
            .put(UserInfoHelper.getUserId(), selectionId)
    }
}
