/*
 * Keeps the current subject and the subject lists in shared LiveData that every caller reads and
 * writes. requestSubject fills both from MultiSubjectAPI. requestSaveMultiSubjectSelected saves a
 * new choice before replacing the current subject. The getters answer from that cached state,
 * falling back to UserHelper or empty results until a list has loaded.
 */
package com.brasavia.pptAssistant.multisubject

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectListModel
import com.brasavia.pptAssistant.multisubject.model.MultiSubjectModel
import com.drabelia.mkbase.ext.errorMsg
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.utils.LogUtils
import kotlinx.coroutines.Job

object MultiSubjectManger {
    private const val TAG = "MultiSubjectManger"

    val subjectLiveData = MutableLiveData<MultiSubjectModel>()
    val subjectListLiveData = MutableLiveData<MultiSubjectListModel>()

    interface OnShowCallback {
        fun onSuccess(listModel: MultiSubjectListModel, selectModel: MultiSubjectModel)
    }

    fun requestSubject(lifecycleOwner: LifecycleOwner, callback: OnShowCallback? = null): Job {
        return lifecycleOwner.lifecycleScope.launchWithCatch({
            val model = MultiSubjectAPI.requestSubjectList()
            subjectListLiveData.value = model
            // A null selectedSubject makes this line throw, so the current subject is left as it
            // was and the callback does not run.
            subjectLiveData.value = model.selectedSubject!!
            subjectLiveData.value?.let { callback?.onSuccess(model, it) }
        }, {
            LogUtils.eTag(TAG, it.errorMsg)
        })
    }

    fun requestSaveMultiSubjectSelected(
        lifecycleOwner: LifecycleOwner,
        model: MultiSubjectModel,
        callback: (() -> Unit)? = null
    ): Job {
        return lifecycleOwner.lifecycleScope.launchWithCatch({
            MultiSubjectAPI.saveSelectSubject(model)
            // The current subject changes only after the save returns, so a save that throws
            // leaves the old selection in place.
            subjectLiveData.value = model
            callback?.invoke()
        })
    }

    fun getCurrentSubjectId(): String {
        // Until a subject has been loaded or saved, the ID comes from UserHelper.
        return subjectLiveData.value?.subjectId ?: UserHelper.getSubjectId()
    }

    fun getCurrentSubjectName(): String {
        return subjectLiveData.value?.subjectName ?: UserHelper.getSubjectName()
    }

    fun getSubjectListModelWithSameId(id: String): MultiSubjectListModel {
        // Each list keeps only entries with the given ID, and becomes empty when no list has
        // loaded.
        val substituteList =
            subjectListLiveData.value?.substituteSubjectList?.filter { it.subjectId == id }
                ?.toMutableList() ?: mutableListOf()
        val lessonsList =
            subjectListLiveData.value?.lessonsSubjectList?.filter { it.subjectId == id }
                ?.toMutableList() ?: mutableListOf()

        return MultiSubjectListModel(substituteList, lessonsList)
    }

    fun getSubjectInfoById(id: String, subjectType: Int, year: Int): MultiSubjectModel? {
        // a subject type of 0 is looked up as type 1
        val type = if (subjectType == 0) 1 else subjectType
        val allList = subjectListLiveData.value?.getAllSubjectList() ?: return null
        // Type 1 matches on ID alone, while other types must also match the year. For example,
        // ("a", 0, 2020) finds the first type 1 entry with ID "a", whatever its year.
        return if (type == 1) {
            allList.firstOrNull { it.subjectId == id && it.subjectType == type }
        } else {
            allList.firstOrNull { it.subjectId == id && it.subjectType == type && it.year == year }
        }
    }
}
