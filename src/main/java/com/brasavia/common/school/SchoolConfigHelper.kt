/*
 * Fetches per-school feature switches from the server, caches them per user in preferences, and
 * answers yes/no questions about them for the UI. A request goes through requestConfigRx. Its
 * doOnNext hands the list to saveConfig, which stores a dictCode-to-state JSON map under the
 * current user id. requestConfig runs that request in a coroutine tied to a lifecycle, and mJob
 * keeps at most one such request running at a time. The query methods, apart from isShowAnalogy,
 * read the stored map back through getConfigValue and compare one code's value against a default
 * string with isValidDefault or isValidNotDefault.
 */
package com.brasavia.common.school

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brasavia.common.config.WebPath
import com.brasavia.common.school.bean.SchoolSettingModel
import com.brasavia.common.user.UserUtils
import com.brasavia.common.user.stuuser.UserInfoHelper
import com.brasavia.common.utils.PreferenceHelper
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import io.reactivex.Observable
import kotlinx.coroutines.Job

/**
 * A singleton, so mJob and every helper here are shared by all callers in the process.
 */
object SchoolConfigHelper {


    /**
     * These dictionary codes are sent to the server in dictCode and are also the keys of the
     * stored map.
     */
    private const val SCHOOL_CONFIG_VIDEO_CHANGE_PROGRESS_003 = "003"   //播放视频是否可以改变进度条
    private const val SCHOOL_CONFIG_SHOW_JOIN_CLASS_122 = "122"   //个人版是否展示加入班级功能
    private const val SCHOOL_CONFIG_SHOW_ASK_TEACH_114 = "114"   //个人版是否展示问老师功能
    private const val SCHOOL_CONFIG_EXPLORE_LEARNING_016 = "016"   //是否开启探究学习
    private const val SCHOOL_CONFIG_WRONG_BOOK_017 = "017"   //是否开启错题本
    private const val SCHOOL_CONFIG_CLOUD_EXAM_018 = "018"   //是否开启云考试
    private const val SCHOOL_CONFIG_TENCENT_CLASS_019 = "019"   //是否开启腾讯课堂
    private const val SCHOOL_CONFIG_SHOW_CLASS_ROOM_028 = "028"   //是否开启随堂练功能
    private const val SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030 = "030"   //是否开启课堂练功能
    private const val SCHOOL_CONFIG_FORCE_HORIZONTAL_TAKE_PHOTO_037 = "037"   //是否横屏拍照
    private const val SCHOOL_CONFIG_EBOOK_SHOW_CLOUD_RESOURCE_033 = "033"   //是否展示电子书云桌面
    private const val SCHOOL_CONFIG_GALLERY_SHOW_SCREEN_SHOT_048 = "048"   //是否在相册中展示系统截图
    private const val SCHOOL_CONFIG_GALLERY_SHOW_CLASSROOM_PIC_056 = "056"   //是否在相册中展示随堂练图片
    private const val SCHOOL_CONFIG_IMG_SELECTOR_SHOW_SCREEN_SHOT_058 = "058"   //是否展示 系统截图
    private const val SCHOOL_CONFIG_EBOOK_SHOW_CLASSICS_READING_060 = "060"   //是否展示图书馆经典书籍
    private const val SCHOOL_CONFIG_EBOOK_SHOW_SCHOOL_BOOK_061 = "061"   //是否展示图书馆 学校书籍
    private const val SCHOOL_CONFIG_EBOOK_SHOW_TEACH_RESOURCE_082 = "082"   //是否展示图书馆 教学资源
    private const val SCHOOL_CONFIG_LAUNCHER_SHOW_SELF_PRACTICE_063 = "063"   //是否展示启动页自己练
    private const val SCHOOL_CONFIG_LAUNCHER_SHOW_BIND_QRCODE_065 = "065"   //是否展示启动页绑定二维码
    private const val SCHOOL_CONFIG_CUSTOM_KEYBOARD_066 = "066"   //是否展示自定义键盘
    private const val SCHOOL_CONFIG_SAVE_CLOUD_074 = "074"   //是否展示保存云盘
    private const val SCHOOL_CONFIG_SHOW_STORAGE_SPACE_132 = "132"   //是否展示存储空间图标
    private const val SCHOOL_CONFIG_SHOW_PHOTO_WRONG_149 = "149"   //是否展示错题拍照按钮
    private const val SCHOOL_CONFIG_SHOW_ANALOGY_023 = "023"   //是否展示举一反三
    private const val SCHOOL_CONFIG_SHOW_COLLECTION_025 = "025"   //展示收藏
    private const val SCHOOL_CONFIG_CHECK_SHARE_STATUS_026 = "026"   //共享设备空时在题的详情界面展示电子板或者白板
    private const val SCHOOL_CONFIG_SHOW_GRADE_OR_LEVEL_010 = "010"   //初高中区分
    private const val SCHOOL_CONFIG_REPORT_KNOWLEDGE_079 = "079"  //是否可以举报错题的知识点
    private const val SCHOOL_CONFIG_REPORT_QUESTION_081 = "081"  //是否可以举报错题
    private const val SCHOOL_CONFIG_SHOW_DOWNLOAD_071 = "071"   //展示电子书下载按钮
    private const val SCHOOL_CONFIG_TAKE_PHOTO_080 = "080"   //是否启用点阵笔拍照功能

    /**
     * A getter, so the concatenated array is rebuilt on every read. Codes 066, 074 and 019 sit in
     * two groups each, so they appear twice in the joined dictCode string.
     */
    private val mConfigGroup
        get() = arrayOf(
            SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030, SCHOOL_CONFIG_SHOW_GRADE_OR_LEVEL_010,
            SCHOOL_CONFIG_SHOW_ANALOGY_023, SCHOOL_CONFIG_CUSTOM_KEYBOARD_066,
            SCHOOL_CONFIG_SAVE_CLOUD_074, SCHOOL_CONFIG_REPORT_KNOWLEDGE_079, SCHOOL_CONFIG_REPORT_QUESTION_081
        ) + arrayOf(
            SCHOOL_CONFIG_EXPLORE_LEARNING_016,
            SCHOOL_CONFIG_WRONG_BOOK_017,
            SCHOOL_CONFIG_CLOUD_EXAM_018,
            SCHOOL_CONFIG_TENCENT_CLASS_019,
            SCHOOL_CONFIG_SHOW_CLASS_ROOM_028,
            SCHOOL_CONFIG_CUSTOM_KEYBOARD_066,
            SCHOOL_CONFIG_SAVE_CLOUD_074,
        ) + arrayOf(
            SCHOOL_CONFIG_FORCE_HORIZONTAL_TAKE_PHOTO_037
        ) + arrayOf(
            SCHOOL_CONFIG_VIDEO_CHANGE_PROGRESS_003,
            SCHOOL_CONFIG_SHOW_COLLECTION_025,
            SCHOOL_CONFIG_CHECK_SHARE_STATUS_026,
            SCHOOL_CONFIG_SHOW_DOWNLOAD_071
        ) + arrayOf(
            SCHOOL_CONFIG_EBOOK_SHOW_CLOUD_RESOURCE_033,
            SCHOOL_CONFIG_EBOOK_SHOW_SCHOOL_BOOK_061,
            SCHOOL_CONFIG_EBOOK_SHOW_CLASSICS_READING_060,
            SCHOOL_CONFIG_EBOOK_SHOW_TEACH_RESOURCE_082
        ) + arrayOf(
            SCHOOL_CONFIG_GALLERY_SHOW_SCREEN_SHOT_048,
            SCHOOL_CONFIG_GALLERY_SHOW_CLASSROOM_PIC_056
        ) + arrayOf(SCHOOL_CONFIG_IMG_SELECTOR_SHOW_SCREEN_SHOT_058) + arrayOf(
            SCHOOL_CONFIG_LAUNCHER_SHOW_SELF_PRACTICE_063,
            SCHOOL_CONFIG_LAUNCHER_SHOW_BIND_QRCODE_065,
            SCHOOL_CONFIG_TENCENT_CLASS_019,
            SCHOOL_CONFIG_TAKE_PHOTO_080,
            SCHOOL_CONFIG_SHOW_ASK_TEACH_114,
            SCHOOL_CONFIG_SHOW_JOIN_CLASS_122,
            SCHOOL_CONFIG_SHOW_STORAGE_SPACE_132,
            SCHOOL_CONFIG_SHOW_PHOTO_WRONG_149,
        )

    /**
     * 请求配置接口
     */
    @JvmStatic
    fun requestConfigRxJava(): Observable<List<SchoolSettingModel>> = requestConfigRx()

    /**
     * Builds the GET from the current user's school, user and subject ids plus the comma-joined
     * codes, e.g. arrayOf("016", "017") gives dictCode "016,017". Nothing is fetched or saved
     * until subscribed, and doOnNext persists each list before downstream observers receive it.
     */
    fun requestConfigRx(codes: Array<String> = mConfigGroup): Observable<List<SchoolSettingModel>> =
        MkHttp.get(WebPath.getPublicConfigBySchoolInfo())
            .add("schoolId", UserInfoHelper.getSchoolId())
            .add("userId", UserInfoHelper.getUserId())
            .add("dictCode", codes.joinToString(","))
            .add("subjectId", UserInfoHelper.getSubjectId())
            .asResponseList(SchoolSettingModel::class.java)
            .doOnNext {
                // Saving inside the stream means both Rx callers and the coroutine path in
                // requestConfig refresh the cache the same way.
                saveConfig(it)
                LogUtils.iTag("获取云端配置 ", it.toJson())
            }


    /**
     * Java entry point with the full code group, since Kotlin default arguments are not visible to
     * Java without overloads.
     */
    @JvmStatic
    fun requestConfigJava(lifecycleOwner: LifecycleOwner, function: (() -> Unit)? = null) =
        requestConfig(lifecycleOwner, mConfigGroup, function)

    fun requestConfig(
        lifecycleOwner: LifecycleOwner,
        codes: Array<String> = mConfigGroup,
        function: (() -> Unit)? = null
    ) {
        // A call made while the previous job is still running returns at once. Its codes are not
        // requested and its callback is never attached.
        if (mJob.isRunning()) return
        // The error argument is an empty lambda. If the request throws, saveConfig is not reached,
        // so the previously cached map stays as it was. The optional callback is passed as
        // onFinally.
        mJob = lifecycleOwner.lifecycleScope.launchWithCatch(
            { requestConfigRx(codes).await() }, {}, onFinally = function
        )
    }

    /**
     * The last job started by requestConfig. It is only read by the running check above.
     */
    private var mJob: Job? = null

    /**
     * Flattens the response into dictCode to state; if a code occurs twice, the later entry wins.
     * The map is keyed by the current user id, so another user reads a different cache.
     */
    private fun saveConfig(models: List<SchoolSettingModel>) {
        val map = HashMap<String, Any?>()
        models.forEach {
            map[it.dictCode] = it.state
        }
        // Only codes present in this response end up in the stored map.
        PreferenceHelper.saveSchoolConfig(UserInfoHelper.getUserId(), GsonUtil.jsonCreate(map))
    }

    /**
     * Parsed again from preferences on every query; nothing is kept in memory between calls.
     */
    private fun getConfig() =
        GsonUtil.json2Map(PreferenceHelper.getSchoolConfig(UserInfoHelper.getUserId()))

    private fun getConfigValue(key: String, default: String?): String? {
        val configMap = getConfig()
        // The default is used only when the whole map is null or empty. Once any config is stored,
        // a code missing from it yields null. The cast expects every stored value to be a string.
        return if (!configMap.isNullOrEmpty()) configMap[key] as String? else default
    }

    /**
     * True when the value equals default. With default "1": stored "1" gives true, stored "0"
     * gives false, and an empty store falls back to "1", so true. A stored map lacking the key
     * gives null and so false.
     */
    fun isValidDefault(key: String, default: String = "0"): Boolean =
        getConfigValue(key, default)?.let { it == default } == true

    /**
     * True when the value differs from default. With default "0": stored "1" gives true, stored
     * "0" gives false, an empty store falls back to "0" and gives false, and a missing key gives
     * null and false.
     */
    fun isValidNotDefault(key: String, default: String = "0"): Boolean =
        getConfigValue(key, default)?.let { it != default } == true


    /**
     * 查询探究学习是否展示初高中选择弹框
     */
    @JvmStatic
    fun isShowWorkLevel(): Boolean {
        // Uses "2" as the default, so this is true when 010 is stored as "2" and also when nothing
        // is stored at all.
        return isValidDefault(SCHOOL_CONFIG_SHOW_GRADE_OR_LEVEL_010, "2")
    }

    /**
     * 查询探究学习内是否展示云考试
     */
    @JvmStatic
    fun showCloudExam(): Boolean {
        // Off unless 018 holds something other than "0", so an empty store hides cloud exams.
        return isValidNotDefault(SCHOOL_CONFIG_CLOUD_EXAM_018)
    }

    /**
     * 查询探究学习内是否展示电子错题本
     */
    @JvmStatic
    fun showWrongBook(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_WRONG_BOOK_017)
    }

    /**
     * 查看是否加入腾讯课堂
     */
    @JvmStatic
    fun showTencentClass(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_TENCENT_CLASS_019)
    }

    @JvmStatic
    fun showCollection(): Boolean {
        // On when nothing is stored yet. Any stored value other than "1" hides collections.
        return isValidDefault(SCHOOL_CONFIG_SHOW_COLLECTION_025, "1")
    }

    @JvmStatic
    fun showDownload(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_SHOW_DOWNLOAD_071, "1")
    }

    @JvmStatic
    fun needCheckShareStatus(): Boolean {
        // Only a stored 026 differing from "0" turns the share check on.
        return isValidNotDefault(SCHOOL_CONFIG_CHECK_SHARE_STATUS_026)
    }

    /**
     * 查询随堂练是否展示
     */
    @JvmStatic
    fun showClassRoom(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_SHOW_CLASS_ROOM_028)
    }

    /**
     * 查询课堂练是否展示
     */
    @JvmStatic
    fun showClassPractise(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030)
    }

    /**
     * 查询探究学习是否展示
     */
    @JvmStatic
    fun showExploreStudy(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_EXPLORE_LEARNING_016)
    }

    /**
     * 查询电子书云桌面是否展示
     */
    @JvmStatic
    fun showEBookCloudResource(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_EBOOK_SHOW_CLOUD_RESOURCE_033)
    }

    /**
     * 是否强制横屏拍照
     */
    @JvmStatic
    fun isForceHorizontalTakePhoto(): Boolean {
        // With an empty store this is false, so photos are not forced to landscape until the
        // server says otherwise.
        return isValidNotDefault(SCHOOL_CONFIG_FORCE_HORIZONTAL_TAKE_PHOTO_037)
    }

    /**
     * 播放视频类课程的进度条是否可以拖动
     */
    @JvmStatic
    fun canChangeProgress(): Boolean {
        // Dragging stays disabled until 003 arrives with a value other than "0".
        return isValidNotDefault(SCHOOL_CONFIG_VIDEO_CHANGE_PROGRESS_003)
    }

    /**
     * 选取相片是否显示系统截图
     */
    @JvmStatic
    fun showSystemScreenShotInGallery(): Boolean {
        // Screenshots show by default; only a stored value other than "1" hides them.
        return isValidDefault(SCHOOL_CONFIG_GALLERY_SHOW_SCREEN_SHOT_048, "1")
    }

    /**
     * 选取相片是否显示随堂练图片
     */
    @JvmStatic
    fun showClassRoomPicInGallery(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_GALLERY_SHOW_CLASSROOM_PIC_056)
    }

    /**
     * 选题时可否选取系统截图里的图片
     */
    @JvmStatic
    fun canSelectFromScreenShot(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_IMG_SELECTOR_SHOW_SCREEN_SHOT_058)
    }

    /**
     * 是否展示图书馆经典书籍
     */
    fun showEBookClassicsReading(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_EBOOK_SHOW_CLASSICS_READING_060)
    }

    /**
     * 图书馆是否展示学校书籍
     */
    fun showEBookSchoolBook(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_EBOOK_SHOW_SCHOOL_BOOK_061)
    }

    /**
     * 图书馆是否展示教学资源
     */
    fun showEbookTeachResource(): Boolean {
        return isValidNotDefault(SCHOOL_CONFIG_EBOOK_SHOW_TEACH_RESOURCE_082)
    }

    /**
     * 启动页是否展示自由练
     */
    @JvmStatic
    fun showLauncherSelfPractice(): Boolean {
        // Phase "1" hides self practice whatever 063 holds; the config is consulted only for other
        // phases.
        if (UserUtils.getPhase() == "1") return false
        return isValidNotDefault(SCHOOL_CONFIG_LAUNCHER_SHOW_SELF_PRACTICE_063)
    }

    /**
     * 启动页是否展示绑定二维码
     */
    @JvmStatic
    fun showLauncherBindQrCode(): Boolean {
        // Visible by default, hidden once 065 is stored with any value other than "1".
        return isValidDefault(SCHOOL_CONFIG_LAUNCHER_SHOW_BIND_QRCODE_065, "1")
    }

    /**
     * 是否展示自定义键盘
     */
    @JvmStatic
    fun showCustomKeyboard(): Boolean {
        // Same rule as the other default-"1" switches: an empty store shows the keyboard, a stored
        // "0" hides it.
        return isValidDefault(SCHOOL_CONFIG_CUSTOM_KEYBOARD_066, "1")
    }

    /**
     * 是否展示保存云盘
     */
    @JvmStatic
    fun showSaveCloud(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_SAVE_CLOUD_074, "1")
    }

    /**
     * 是否启用点阵笔拍照功能
     */
    fun showTakePhoto(): Boolean {
        // Unlike most neighbours this method has no @JvmStatic, so Java callers go through
        // INSTANCE.
        return isValidDefault(SCHOOL_CONFIG_TAKE_PHOTO_080, "1")
    }

    /**
     * 是否可以报错知识点
     */
    @JvmStatic
    fun showReportKnowledge(): Boolean {
        // Stored "1", or an empty store, allows knowledge-point reports; 079 is part of the first
        // group requested.
        return isValidDefault(SCHOOL_CONFIG_REPORT_KNOWLEDGE_079, "1")
    }

    /**
     * 是否可以报错错题
     */
    @JvmStatic
    fun showReportQuestion(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_REPORT_QUESTION_081, "1")
    }

    @JvmStatic
    fun showAskTeacher(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_SHOW_ASK_TEACH_114, "1")
    }

    @JvmStatic
    fun showJoinClass(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_SHOW_JOIN_CLASS_122, "1")
    }

    @JvmStatic
    fun showStorageSpace(): Boolean {
        // Stored "1", or an empty store, shows the icon; a map that lacks 132 hides it.
        return isValidDefault(SCHOOL_CONFIG_SHOW_STORAGE_SPACE_132, "1")
    }

    @JvmStatic
    fun showPhotoWrong(): Boolean {
        return isValidDefault(SCHOOL_CONFIG_SHOW_PHOTO_WRONG_149, "1")
    }

    @JvmStatic
    fun isShowAnalogy(): Boolean {
        // Returns false whatever 023 holds, although 023 is still requested and stored.
        return false
    }


}
