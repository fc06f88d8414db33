/*
 * Caches the latest like, answer-statistics and group data for one work id and pushes each update
 * to registered listeners. Callers first call setStudentChangedListener, which switches the work
 * id and clears stale data; onStudentChanged then emits a Request into a shared PublishSubject.
 * Three pipelines built in init each filter that subject by action, fetch the request's URL on the
 * io scheduler, and on the main thread store the parsed model and notify every listener. The query
 * helpers read only from the cached answer statistics.
 */
package com.brasavia.launcher.theinteraction.analysis

import com.brasavia.launcher.theinteraction.analysis.model.AnswerStatistics
import com.brasavia.launcher.theinteraction.analysis.model.GroupResponse
import com.brasavia.launcher.theinteraction.analysis.model.LikeResponse
import com.brasavia.pptAssistant.connect.NsConnectHelper
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList
import java.util.concurrent.TimeUnit

object StuStatisticsHelper {

    class Request(workId: String, val action: String, path: String) {
        /**
         * The constructor's path argument only feeds the URL builder; this property holds the
         * built URL, or an empty string when deviceModel or its result is null.
         */
        var path: String = NsConnectHelper.deviceModel?.getStudentStatisticsUrl(
            workId, path
        ) ?: ""

        companion object {
            const val LIKE = "stu_likeds"
            const val ANSWER = "stu_answers"
            const val GROUP = "grouplist"
        }
    }

    interface IStudentChangeListener {
        fun onStudentLikeChanged(likeResponse: LikeResponse)
        fun onStudentAnswerChanged(answerStatistics: AnswerStatistics)
        fun onGroupChanged(groupResponse: GroupResponse)
    }

    private const val TAG = "StuStatisticsHelper"

    var answerStatistics: AnswerStatistics = AnswerStatistics()
        private set
    var likeResponse: LikeResponse = LikeResponse()
        private set
    var groupResponse: GroupResponse = GroupResponse()
        private set

    private var workId: String = ""
    /**
     * Shared by all three pipelines, so one onNext reaches each of them, and only the pipeline
     * whose action matches goes on to fetch.
     */
    private var mSubject: PublishSubject<Request> = PublishSubject.create()
    private val mListeners: MutableList<IStudentChangeListener> = LinkedList<IStudentChangeListener>()

    init {
        //监听点赞
        observeData(Request.LIKE, LikeResponse()).subscribe { response ->
            likeResponse = response
            mListeners.forEach {
                it.onStudentLikeChanged(likeResponse)
            }
        }
        //监听答题统计
        observeData(Request.ANSWER, AnswerStatistics()).subscribe { response ->
            answerStatistics = response
            mListeners.forEach {
                it.onStudentAnswerChanged(answerStatistics)
            }
        }
        //监听他的分组请求
        observeData(Request.GROUP, GroupResponse()).observeOn(AndroidSchedulers.mainThread()).subscribe { response ->
            groupResponse = response
            mListeners.forEach {
                it.onGroupChanged(groupResponse)
            }
        }
    }

    fun onStudentChanged(workId: String, action: String, path: String) {
        // Requests are dropped when nobody listens or when the notice belongs to a different work
        // id than the one last registered.
        if (mListeners.isNotEmpty() && this.workId == workId) {
            mSubject.onNext(Request(workId, action, path))
        }
    }

    fun setStudentChangedListener(workId: String, listener: IStudentChangeListener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener)
        }
        // Clearing the models on a work switch stops the query helpers from answering with the
        // previous work's data.
        if (this.workId != workId) {
            answerStatistics = AnswerStatistics()
            likeResponse = LikeResponse()
            groupResponse = GroupResponse()
        }
        this.workId = workId

        LogUtils.iTag(
            TAG,
            "开始监听 workId = $workId 作业分析"
        )
    }

    fun removeStudentChangedListener(listener: IStudentChangeListener?) {
        if (mListeners.contains(listener)) {
            mListeners.remove(listener)
        }
    }

    /**
     * 是否有过吱一声
     */
    fun isAskQuestions(userId: String): Boolean {
        // Any missing link in the chain gives false; otherwise true when at least one answer has
        // raiseHands equal to 1.
        return answerStatistics.getCalcMap()[userId]?.answerinfo?.anss?.any {
            it.raiseHands == 1
        } ?: false
    }

    /**
     * 是否已经提交
     */
    fun isSubmitted(userId: String): Boolean {
        // Presence in the map alone counts as submitted, whatever the entry holds.
        return answerStatistics.getCalcMap().containsKey(userId)
    }

    /**
     * 是否已经批改成功
     */
    fun isCorrected(userId: String): Boolean {
        return !answerStatistics.getCalcMap()[userId]?.correctinfo?.correction_stuid.isNullOrEmpty()
    }

    /**
     * 获取提交的图片
     */
    fun submitImages(userId: String): List<String>? {
        // Null when the user has no answers; otherwise the imgpaths of every answer joined in
        // answer order, e.g. answers with two and one image give three paths.
        return answerStatistics.getCalcMap()[userId]?.answerinfo?.anss?.run {
            val images: MutableList<String> = mutableListOf()
            forEach {
                images.addAll(it.imgpaths)
            }
            images
        }
    }

    fun getShwId(userId: String) =
        answerStatistics.getCalcMap()[userId]?.answerinfo?.shwId

    /**
     * The reified T supplies the class for parsing, and the given instance replaces any failed
     * fetch so the shared stream is not terminated by one error.
     */
    private inline fun <reified T : Any> observeData(action: String, any: T): Observable<T> {
        // throttleLast keeps only the newest matching request per one-second window, so three
        // notices within a second cause a single fetch.
        return mSubject.filter {
            it.action == action
        }.throttleLast(1, TimeUnit.SECONDS).observeOn(Schedulers.io())
            .flatMap {
                MkHttp.get(it.path)
                    .setAssemblyEnabled(false)
                    .asClass(T::class.java)
                    .onErrorReturnItem(any)
            }.observeOn(AndroidSchedulers.mainThread())
    }
}
