/*
 * Shows micro lessons in one of four modes chosen by the KEY_START_TYPE extra: a student's lessons
 * or a question's common lessons read from the local database, a read-only merge of two JSON lists
 * passed in the intent, or a paged, searchable network-disk listing. initView binds the views,
 * picks MicroLessonAdapter or MicroNetAdapter for the mode and loads the data. Only the net-disk
 * mode touches mNetAdapter and only the other modes touch mLessonAdapter, so each lateinit adapter
 * is set up only in its own mode. In lesson modes a row's more button records curPosition and
 * opens a bottom dialog whose edit and delete actions read that shared index. In net-disk mode,
 * tapping a converted item copies its fields into the passed HomeWorkLesson and opens a save
 * dialog that finishes the activity.
 */
package com.brasavia.pptAssistant.microlesson.browse

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brasavia.common.data.entities.HomeWorkLesson
import com.brasavia.common.data.entities.MicroLesson
import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.DbUtils
import com.brasavia.common.view.BottomSelectDialog
import com.brasavia.common.view.CommonEmptyView
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.launcher.checkActivityOrientation
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.main.view.ResourceSearchView
import com.brasavia.pptAssistant.microlesson.browse.adapter.MicroLessonAdapter
import com.brasavia.pptAssistant.microlesson.browse.adapter.MicroNetAdapter
import com.brasavia.pptAssistant.microlesson.browse.dialog.MicroLessonEditDialog
import com.brasavia.pptAssistant.microlesson.browse.dialog.MicroLessonSaveDialog
import com.brasavia.pptAssistant.resourcelib.model.ResourceModel
import com.brasavia.pptAssistant.resourcelib.open_file.DocType
import com.brasavia.pptAssistant.resourcelib.open_file.ResourceOpenHelper
import com.brasavia.pptAssistant.resourcelib.response.MicroCourseResponse
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.coroutine.Coroutine
import com.drabelia.mkbase.ext.gone
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.show
import com.drabelia.mkbase.ext.stringOf
import com.drabelia.mkbase.http.MAwait
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.http.param.BaseRxHttp
import com.drabelia.mkbase.http.trans
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.TimeUtils
import com.drabelia.mkbase.utils.ToastUtil
import com.drabelia.mkbase.view.dialog
import com.rxjava.rxlife.lifeOnMain
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait

/**
 * @description 本地微课列表页
 * @param KEY_STU_ID 学生id 非空则是学生作答，其它字段可空
 * @param KEY_QUES_ID 资料id
 * @param KEY_USER_LESSON 当前作答已有的微课列表
 * @param KEY_COMMON_LESSON 通用的微课列表
 *
 */
class MicroLessonActivity : BaseActivity(R.layout.activity_micro_lesson) {

    private lateinit var rl_title: CommonHeaderView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var resource_search: ResourceSearchView

    private var emptyView: CommonEmptyView? = null
    private var mDisposable: Disposable? = null

    private lateinit var mLessonAdapter: MicroLessonAdapter
    private lateinit var mNetAdapter: MicroNetAdapter

    /**
     * Index of the lesson row whose more button was tapped last; the bottom dialog's edit and
     * delete actions both read it, so it must be set before mBottomSelectDialog is shown.
     */
    private var curPosition = 0

    /**
     * Extras are read lazily on first access; a missing or wrongly typed value becomes null, "" or
     * 0 rather than throwing. With a null homeWorkLesson, taps in net-disk mode do nothing.
     */
    private val homeWorkLesson: HomeWorkLesson? by lazy { intent?.extras?.get(KEY_HOMEWORK_LESSON) as? HomeWorkLesson }
    private val stuId: String by lazy { (intent?.extras?.get(KEY_STU_ID) as? String).orEmpty() }
    private val quesId: String by lazy { (intent?.extras?.get(KEY_QUES_ID) as? String).orEmpty() }
    private val isExpire by lazy { (intent?.extras?.get(KEY_ISEXPIRE) as? Int) ?: 0 }
    /**
     * Built on first use and reused afterwards; the click positions 0 and 1 match the order of the
     * edit and delete items in the list below.
     */
    private val mBottomSelectDialog by lazy {
        val onItemClick = BottomSelectDialog.IOnItemClickListener { position, _ ->
            when (position) {
                0 -> {
                    val lesson = mLessonAdapter.getItem(curPosition)
                    if (lesson != null) {
                        // A lesson for which isLocal() is true gets an "uploading" toast instead
                        // of the editor.
                        if (lesson.isLocal()) {
                            ToastUtil.showToast("上传中,暂时无法编辑")
                            return@IOnItemClickListener
                        }
                        // Absent KEY_MODIFY_SCOPE counts as false; the value is passed to the edit
                        // dialog as canAdd.
                        val canAdd = intent?.extras?.getBoolean(KEY_MODIFY_SCOPE) ?: false
                        // The dialog's callback replaces the row at curPosition with the edited
                        // lesson.
                        MicroLessonEditDialog(this, lesson, canAdd) { newLesson ->
                            mLessonAdapter.setData(curPosition, newLesson)
                        }.showPopupWindow()
                    }
                }
                1 -> {
                    // Deletion runs only after the user confirms; the confirm button calls
                    // deleteMicroLesson.
                    dialog(
                        message = "微课删除后将无法恢复，且学生无法查看，确定删除吗？",
                        okButtonCaption = "删除",
                        okDialogBtn = this::deleteMicroLesson
                    )
                }
            }
        }
        val list = listOf(
            BottomSelectDialog.DialogItemBean(R.string.common_edit),
            BottomSelectDialog.DialogItemBean(R.string.common_delete)
        )
        BottomSelectDialog(this, onItemClick, list)
    }

    private fun isNetDisk() = (intent.getStringExtra(KEY_START_TYPE) == KEY_TYPE_NET_DISK)

    private fun bindView() {
        rl_title = findViewById(R.id.rl_title)
        mRecyclerView = findViewById(R.id.mRecyclerView)
        resource_search = findViewById(R.id.resource_search)
    }

    override fun initView() {
        bindView()
        checkActivityOrientation()
        rl_title.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        rl_title.setTitle(if (isNetDisk()) "网盘微课" else stringOf(R.string.micro_lesson_title))
        // Each branch configures its own adapter and yields it, so the RecyclerView gets exactly
        // one adapter.
        val adapter = if (isNetDisk()) { //网盘微课
            resource_search.setInputHint(stringOf(R.string.micro_course_search))
            // Both search callbacks reload from page 1 using the current search text.
            resource_search.setCallBack({ getNetDiskLesson(true) }, { getNetDiskLesson(true) })
            mNetAdapter = MicroNetAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    val item = mNetAdapter.getItem(position) ?: return@setOnItemClickListener
                    // Only items whose convertStatus is 1 can be chosen; any other status shows a
                    // "converting" toast.
                    if (item.convertStatus != 1) {
                        ToastUtil.showToast("转换中，请稍后再试")
                        return@setOnItemClickListener
                    }
                    homeWorkLesson?.let { bean ->
                        bean.title = item.title
                        bean.microCourseUrl = WebPath.removeAliRootUrl(item.remoteUrl)
                        // The "HH:mm:ss" length becomes milliseconds stored as text, e.g.
                        // "00:06:07" gives "367000".
                        bean.duration = hms2mills(item.timeLong).toString()
                        bean.fileSize = item.size
                        bean.modifyScope = intent.getBooleanExtra(KEY_MODIFY_SCOPE, false)
                        MicroLessonSaveDialog(this@MicroLessonActivity, bean) {
                            finish()
                        }.showPopupWindow()
                    }
                }
                // Scrolling to the end requests the next page without resetting the list.
                setOnLoadMoreListener({ getNetDiskLesson(false) }, mRecyclerView)
            }
            mNetAdapter
        } else {
            resource_search.gone()
            // Rows are editable only when isExpire is 0 and KEY_CAN_EDIT is true; any non-zero
            // isExpire forces read-only.
            mLessonAdapter = MicroLessonAdapter(
                if (isExpire == 0) (intent?.extras?.getBoolean(KEY_CAN_EDIT) ?: false) else false
            ).apply {
                setEmptyView(getEmptyView(null))
                setOnItemChildClickListener { _, view, position ->
                    if (view.id == R.id.iv_more) {
                        curPosition = position
                        mBottomSelectDialog.show()
                    }
                }
                setOnItemClickListener { _, _, position ->
                    val item = mLessonAdapter.getItem(position) ?: return@setOnItemClickListener
                    // A file still present at item.path is opened from disk; otherwise the remote
                    // url, passed through addAliYunUrlIfNeed, is opened with the lesson title.
                    if (FileUtils.isFileExists(item.path)) {
                        ResourceOpenHelper.open(this@MicroLessonActivity, item.path, true)
                    } else {
                        val url = WebPath.addAliYunUrlIfNeed(item.url)
                        ResourceOpenHelper.open(this@MicroLessonActivity, url, item.title, false)
                    }
                }
            }
            mLessonAdapter
        }
        mRecyclerView.adapter = adapter

        when (intent.getStringExtra(KEY_START_TYPE)) {
            KEY_TYPE_NET_DISK -> getNetDiskLesson(true)
            // Database reads run in lifecycleScope, so they are cancelled with the activity.
            KEY_TYPE_STUDENT -> lifecycleScope.launchWithCatch {
                val list = DbUtils.db.microLessonDao().findStuAll(stuId, quesId)
                mLessonAdapter.replaceData(list)
            }
            KEY_TYPE_COMMON -> lifecycleScope.launchWithCatch {
                val list = DbUtils.db.microLessonDao().findQuesAll(quesId)
                mLessonAdapter.replaceData(list)
            }
            else -> {
                // The else branch also serves KEY_TYPE_REVIEW and a missing start type. Lessons
                // from KEY_USER_LESSON get targetType 2, which deleteMicroLesson later sends to
                // the server, and are listed before the common lessons.
                val userMicroCourse =
                    GsonUtil.json2List(intent.getStringExtra(KEY_USER_LESSON), MicroLesson::class.java).apply {
                        forEach {
                            it.targetType = 2
                        }
                    }
                val list = GsonUtil.json2List(intent.getStringExtra(KEY_COMMON_LESSON), MicroLesson::class.java)
                mLessonAdapter.replaceData(userMicroCourse + list)
            }
        }
    }

    /**
     * Next page to request: reset to 1 on refresh and advanced after each successful response.
     */
    private var page = 1

    /**
     * 请求网盘中微课列表
     */
    private fun getNetDiskLesson(isRefresh: Boolean) {
        // While a request is in flight a new one is dropped, not queued, so a refresh during
        // loading is ignored.
        if (mDisposable.isRunning()) return
        if (isRefresh) {
            page = 1
        }
        val key = resource_search.text()
        mDisposable = MkHttp.get(WebPath.getMicroList())
            .add("userid", UserHelper.getUserId())
            .add("wd", key)
            .add("page", page)
            .add("limit", LIMIT)
            .asResponsePageList(MicroCourseResponse.DataBean.RowsBean::class.java)
            .map { res ->
                res.rows.map { item ->
                    ResourceModel().apply {
                        // The listed title and URL are derived from the server row: ".mp4" is
                        // appended to the title and "/video.mp4" to the path.
                        title = item.title + ".mp4"
                        size = item.file_size
                        remoteUrl = item.path + "/video.mp4"
                        docType = DocType.video
                        // created_at is parsed with the pattern "yyyy-MM-dd HH:mm:ss" into epoch
                        // milliseconds.
                        createTime = TimeUtils.string2Millis(
                            item.created_at,
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                        )
                        timeLong = item.time_long
                        status = ResourceModel.UploadStatus.complete
                        convertStatus = item.status
                    }
                }
            }
            .compose(RxTransformer.switchSchedulers())
            .doFinally {
                // Runs after success and after error, so the empty view always reflects whether
                // the last search used a keyword.
                mNetAdapter.emptyView = getEmptyView(key)
            }
            .lifeOnMain(this)
            .subscribe({
                // The page advances only on success, so a failed page is requested again by the
                // next load-more.
                ++page
                if (isRefresh) {
                    mNetAdapter.setNewData(it)
                } else {
                    mNetAdapter.addData(it)
                }
                // A page shorter than LIMIT ends paging: 7 rows calls loadMoreEnd, while exactly
                // 10 rows allows another request, which may come back empty.
                if (it.size < LIMIT) {
                    mNetAdapter.loadMoreEnd()
                } else {
                    mNetAdapter.loadMoreComplete()
                }
            }, {
                // A failed refresh clears the list; a failed load-more keeps the loaded rows and
                // calls loadMoreFail.
                if (isRefresh) {
                    mNetAdapter.setNewData(null)
                } else {
                    mNetAdapter.loadMoreFail()
                }
                it.show()
            })
    }

    /**
     * One CommonEmptyView is created lazily and reused. A non-empty key shows the "no search
     * result" text and image; a null or empty key only sets the "no micro lessons" tip text.
     */
    private fun getEmptyView(key: String?): CommonEmptyView {
        if (emptyView == null) {
            emptyView = CommonEmptyView(this)
        }
        emptyView!!.run {
            if (key.isNullOrEmpty().not()) {
                setTextAndImage("未搜索到相关微课", R.mipmap.default_search_nohomework)
            } else {
                setTipText("暂无微课")
            }
        }
        return emptyView!!
    }

    /**
     * 删除微课
     */
    private fun deleteMicroLesson() {
        val position = curPosition
        val item = mLessonAdapter.getItem(position) ?: return
        // Local lessons lose their file; remote ones are deleted on the server by id and
        // targetType. The database row is removed only after that step finishes, so a failed
        // request leaves it in place and onError shows the error.
        Coroutine.async {
            if (item.isLocal()) {
                FileUtils.deleteFile(item.path)
            } else {
                val http = MkHttp.get(WebPath.deleteQuesMicroCourse())
                    .add("id", item.id)
                    .add("targetType", item.targetType)
                // 依次尝试 get、form、json 请求参数
                val await: MAwait<Any> =
                    http.noBodyParam?.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))?.trans()
                        ?: http.formParam?.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))?.trans()
                        ?: http.jsonParam?.toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))?.trans()
                        ?: throw IllegalStateException("请先使用get或postForm")
                // Suspends until the server answers; a failure throws, which skips the database
                // delete and reaches onError.
                await.await()
            }
            DbUtils.db.microLessonDao().deleteById(item.id)
        }.onSuccess {
            // Uses the position captured when the delete was confirmed from the bottom dialog.
            mLessonAdapter.remove(position)
        }.onError {
            it.show()
        }
    }

    //"00:06:07"-> 367000
    private fun hms2mills(hms: String): Long {
        // Fields are read backwards from the end of the string, and a non-numeric field counts as
        // 0; e.g. "01:02:03" gives 3*1000 + 2*60000 + 1*3600000 = 3723000. A string shorter than 8
        // characters gives 0.
        if (hms.length < 8) return 0
        val sec = hms.substring(hms.length - 2, hms.length).toIntOrNull() ?: 0
        val sec60 = hms.substring(hms.length - 5, hms.length - 3).toIntOrNull() ?: 0
        val sec60_60 = hms.substring(hms.length - 8, hms.length - 6).toIntOrNull() ?: 0
        return sec * 1000L + sec60 * 60 * 1000L + (sec60_60 * 60 * 60 * 1000L)
    }

    companion object {
        /**
         * The extra that selects the mode handled in initView.
         */
        private const val KEY_START_TYPE = "KEY_START_TYPE"

        private const val KEY_TYPE_STUDENT = "KEY_TYPE_STUDENT"
        private const val KEY_TYPE_COMMON = "KEY_TYPE_COMMON"
        /**
         * Has no branch of its own in initView; review requests are handled by the else branch.
         */
        private const val KEY_TYPE_REVIEW = "KEY_TYPE_REVIEW"
        private const val KEY_TYPE_NET_DISK = "KEY_TYPE_NET_DISK"

        const val KEY_STU_ID = "KEY_STU_ID"
        const val KEY_QUES_ID = "KEY_QUES_ID"
        const val KEY_MODIFY_SCOPE = "KEY_MODIFY_SCOPE"
        const val KEY_CAN_EDIT = "KEY_CAN_EDIT"

        const val KEY_ISEXPIRE = "KEY_ISEXPIRE"

        const val KEY_USER_LESSON = "KEY_USER_LESSON"
        const val KEY_COMMON_LESSON = "KEY_COMMON_LESSON"

        const val KEY_HOMEWORK_LESSON = "KEY_HOMEWORK_LESSON"
        /**
         * Page size sent to the server and the threshold for detecting the last page.
         */
        private const val LIMIT = 10

        /**
         * 打开学生作答的微课列表
         */
        fun startStudent(context: Context, stuId: String, quesId: String, modifyScope: Boolean = true, canEdit: Boolean = true) {
            // Student mode: lessons are loaded from the database by stuId and quesId; modifyScope
            // and canEdit default to true.
            val data = bundleOf(
                KEY_START_TYPE to KEY_TYPE_STUDENT,
                KEY_STU_ID to stuId, KEY_QUES_ID to quesId, KEY_MODIFY_SCOPE to modifyScope,
                KEY_CAN_EDIT to canEdit
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            intent.putExtras(data)
            context.startActivity(intent)
        }

        /**
         * 打开题目的通用微课列表，可编辑
         */
        fun startCommon(context: Context, quesId: String, isExpire: Int) {
            // Common mode passes canEdit true, but a non-zero isExpire still makes the list
            // read-only.
            val data = bundleOf(
                KEY_START_TYPE to KEY_TYPE_COMMON,
                KEY_QUES_ID to quesId, KEY_MODIFY_SCOPE to false,
                KEY_CAN_EDIT to true, KEY_ISEXPIRE to isExpire
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            intent.putExtras(data)
            context.startActivity(intent)
        }

        /**
         * 查看学生及通用微课，不可编辑
         */
        fun startReview(context: Context, user: String, common: String) {
            // user and common must be JSON arrays of MicroLesson; initView parses them with
            // GsonUtil.
            val data = bundleOf(
                KEY_START_TYPE to KEY_TYPE_REVIEW, KEY_USER_LESSON to user,
                KEY_COMMON_LESSON to common, KEY_MODIFY_SCOPE to false, KEY_CAN_EDIT to false
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            intent.putExtras(data)
            context.startActivity(intent)
        }

        /**
         * 从网盘微课中选择
         */
        fun startNetDisk(context: Context, homeWorkLesson: HomeWorkLesson, modifyScope: Boolean = true) {
            // bundleOf throws IllegalArgumentException for values it cannot store, so
            // HomeWorkLesson must be a type a Bundle accepts.
            val data = bundleOf(
                KEY_START_TYPE to KEY_TYPE_NET_DISK, KEY_MODIFY_SCOPE to modifyScope,
                KEY_HOMEWORK_LESSON to homeWorkLesson
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            intent.putExtras(data)
            context.startActivity(intent)
        }
    }
}
