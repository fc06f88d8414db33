/*
 * Fetches per-school feature switches from the server and answers on/off questions from a locally
 * cached copy. A request sends a comma-joined list of dictionary codes. Each returned
 * SchoolSettingModel's dictCode and state are written as one JSON map stored under the current
 * user id. Every accessor re-reads and parses that map on each call, so it reflects only the last
 * successful fetch for the signed-in user and reports off while the map is empty.
 */
package com.brasavia.pptAssistant.utils.schoolconfig

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.brasavia.common.user.tchuser.UserHelper
import com.brasavia.common.utils.PreferenceHelper
import com.brasavia.pptAssistant.config.WebPath
import com.brasavia.pptAssistant.utils.schoolconfig.bean.LeaderClassEntity
import com.brasavia.common.school.bean.SchoolSettingModel
import com.drabelia.mkbase.ext.await
import com.drabelia.mkbase.ext.isRunning
import com.drabelia.mkbase.ext.launchWithCatch
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.http.MkHttp
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.LogUtils
import com.drabelia.mkbase.utils.RxTransformer
import com.drabelia.mkbase.utils.SPUtils

import io.reactivex.Observable

import kotlinx.coroutines.Job

object SchoolConfigHelper {
    /** 老师关联的班级实体 */
    private const val CLASS_ENTITY = "CLASS_ENTITY"

    /** 电子课本教辅练习，作业,微课 */
    private const val SCHOOL_CONFIG_CLASS_LEARNING_006 = "006"

    /** 显示中学电子课本教辅设置项 */
    private const val SCHOOL_CONFIG_SHOW_YIQI_002 = "002"

    /** 显示易启同步题库（吉优）设置项 */
    private const val SCHOOL_CONFIG_SHOW_JYEOO_007 = "007"
    /**
     * Codes are matched as exact strings against the dictCode the server returns, so a constant
     * that differs from the server's string, padding included, never matches and reads as off.
     */
    private const val SCHOOL_CONFIG_SHOW_HOMEWORK_SITUATION_011 = "011"

    private const val SCHOOL_CONFIG_SHOW_SCHOOL_PAPER_009 = "009"
    private const val SCHOOL_CONFIG_SHOW_GRADE_OR_LEVEL_010 = "010"
    private const val SCHOOL_CONFIG_MODIFY_SCORE_013 = "013"
    private const val SCHOOL_CONFIG_CORRECT_SHOW_NAME_012 = "012"
    private const val SCHOOL_CONFIG_SHOW_CLASS_RECORD = "036"

    /**
     * 显示探究性学习配置
     */
    private const val SCHOOL_CONFIG_EXPLORE_LEARNING_016 = "016"

    /*** 显示同步组卷配置 */
    private const val SCHOOL_CONFIG_SHOW_SYNC_SUIT_PAPER_020 = "020"

    /**
     * 显示益启通(小学)配置
     */
    private const val SCHOOL_CONFIG_SHOW_YIQI_PRIMARY_TLT_027 = "027"

    /**
     * 显示前台云课堂配置
     */
    private const val SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030 = "030"

    /**
     * 显示云考试配置
     */
    private const val SCHOOL_CONFIG_SHOW_CLOUD_EXAM_018 = "018"

    /**
     * 显示易启通(小学) 数字课堂配置
     */
    private const val SCHOOL_CONFIG_SHOW_YIQI_PRIMARY_DATEDU_031 = "031"

    /**
     * 显示学科网配置
     */
    private const val SCHOOL_CONFIG_SHOW_XKW_034 = "034"
    /**
     * 显示关机配置
     */
    private const val SCHOOL_CONFIG_SHOW_SHUT_DOWN = "035"

    /**显示校本题库**/
    private const val SCHOOL_CONFIG_SHOW_SCHOOL_QUESTION = "059"

    /**
     * 显示纸笔作业配置
     */
    private const val SCHOOL_CONFIG_PAPERPEN_HOMEWORK_069 = "069"

    /**
     * 显示纸笔微课答题配置
     */
    private const val SCHOOL_CONFIG_PAPERPEN_MICRORECORD_070 = "070"

    /**
     * Holds the coroutine started by requestConfig, so a second call made while it is still
     * running is dropped instead of issuing a parallel request.
     */
    private var mJob: Job? = null

    /**
     * Because this is a getter, a fresh array of the 20 default codes is built on each access. It
     * is the default for both request methods, and a code must be listed here for the server to
     * return its state.
     */
    private val mConfigGroup: Array<String>
        get() = arrayOf(
            SCHOOL_CONFIG_SHOW_YIQI_002,
            SCHOOL_CONFIG_CLASS_LEARNING_006,
            SCHOOL_CONFIG_SHOW_JYEOO_007,
            SCHOOL_CONFIG_SHOW_SCHOOL_PAPER_009,
            SCHOOL_CONFIG_SHOW_GRADE_OR_LEVEL_010,
            SCHOOL_CONFIG_SHOW_HOMEWORK_SITUATION_011,
            SCHOOL_CONFIG_CORRECT_SHOW_NAME_012,
            SCHOOL_CONFIG_MODIFY_SCORE_013,
            SCHOOL_CONFIG_EXPLORE_LEARNING_016,
            SCHOOL_CONFIG_SHOW_CLOUD_EXAM_018,
            SCHOOL_CONFIG_SHOW_SYNC_SUIT_PAPER_020,
            SCHOOL_CONFIG_SHOW_YIQI_PRIMARY_TLT_027,
            SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030,
            SCHOOL_CONFIG_SHOW_YIQI_PRIMARY_DATEDU_031,
            SCHOOL_CONFIG_SHOW_XKW_034,
            SCHOOL_CONFIG_SHOW_SHUT_DOWN,
            SCHOOL_CONFIG_SHOW_CLASS_RECORD,
            SCHOOL_CONFIG_SHOW_SCHOOL_QUESTION,
            SCHOOL_CONFIG_PAPERPEN_HOMEWORK_069,
            SCHOOL_CONFIG_PAPERPEN_MICRORECORD_070
        )

    /**
     * 请求配置
     */
    fun requestConfigRx(
        subjectId: String,
        codes: Array<String> = mConfigGroup
    ): Observable<List<SchoolSettingModel>> =
        MkHttp.get(WebPath.getSchoolSetUpInfo())
            .add("userId", UserHelper.getUserId())
            .add("dictCode", codes.joinToString(","))
            .add("subjectId", UserHelper.getSubjectId())
            .add("currentSubjectId", subjectId)
            .asResponseList(SchoolSettingModel::class.java)
            .doOnNext {
                // This runs upstream of the scheduler switch, so the cache is already updated
                // before any subscriber of requestConfigRx receives the list.
                saveConfig(it)
                LogUtils.iTag("获取云端配置 ", it.toJson())
            }
            .compose(RxTransformer.switchSchedulers())

    /**
     *  请求配置
     */
    fun requestConfig(
        lifecycleOwner: LifecycleOwner,
        subjectId: String,
        codes: Array<String> = mConfigGroup,
        finish: (() -> Unit)? = null
    ) {
        // A call made while a previous fetch is active returns here without launching, so its
        // finish callback is never invoked.
        if (mJob.isRunning()) return
        // Errors go to an empty handler, so a failed fetch leaves the cached map as it was. finish
        // is handed over as onFinally, and the job is tied to the owner's lifecycle scope.
        mJob = lifecycleOwner.lifecycleScope.launchWithCatch({
            // await bridges the Observable into the coroutine. By the time it returns, doOnNext in
            // requestConfigRx has already stored this same list.
            requestConfigRx(subjectId, codes).await().let {
                saveConfig(it)
                LogUtils.i("获取云端配置 ", it.joinToString(separator = "") { item -> "$item " })
            }
        }, {}, onFinally = finish)
    }

    /**
     * Each item becomes one dictCode-to-state entry. If the server repeats a dictCode, associate
     * keeps the last one, so [011→1, 011→0] stores 011→0.
     */
    internal fun saveConfig(list: List<SchoolSettingModel>) {
        PreferenceHelper.saveSchoolConfig(
            UserHelper.getUserId(),
            GsonUtil.jsonCreate(HashMap(list.associate {
                it.dictCode to it.state
            }))
        )
    }

    /**
     * The stored JSON for the current user is read and parsed on every access, so a user switch or
     * a new saveConfig is seen at once without any reset.
     */
    private val config: Map<String, Any>
        get() = GsonUtil.json2Map(PreferenceHelper.getSchoolConfig(UserHelper.getUserId()))

    private fun getConfigValue(key: String, def: String?): String? {
        val current = config
        // def is returned only when the whole map is empty. Once any config is stored, a code
        // absent from it yields null instead, so {"007":"1"} looked up with "030" gives null.
        return if (current.isNotEmpty()) current[key] as String? else def
    }

    private fun isValidNotDefault(key: String, def: String? = "0"): Boolean {
        val resultValue = getConfigValue(key, def)

        // This is true only for a present value that differs from def. With def "0", an empty map
        // gives "0" (false), a missing code gives null (false), "0" gives false and "1" gives
        // true.
        return resultValue != null && resultValue != def
    }

    /**
     * 获取班级实体
     */
    @JvmStatic
    fun getClassEntity(): LeaderClassEntity? =
        GsonUtil.json2Bean(
            SPUtils.getInstance(CLASS_ENTITY).getString(UserHelper.getUserId(), ""),
            LeaderClassEntity::class.java
        )


    ///
    /// <summary>
    /// 是否拥有吉优权限
    /// </summary>
    fun hasJyeooPower(): Boolean {
        // Like the show methods below, this is on only when code 007 holds a stored state other
        // than "0".
        return isValidNotDefault(SCHOOL_CONFIG_SHOW_JYEOO_007)
    }

    /** 电子课本教辅练习，作业,微课 */
    @JvmStatic
    fun showClassLearning() = isValidNotDefault(SCHOOL_CONFIG_CLASS_LEARNING_006)

    /**
     * 是否显示云考试配置
     */
    @JvmStatic
    fun showCloudExam() = isValidNotDefault(SCHOOL_CONFIG_SHOW_CLOUD_EXAM_018)

    ///
    /// <summary>
    /// 是否显示“云课堂”
    /// </summary>
    @JvmStatic
    fun showClassPractise(): Boolean {
        // Code 030 goes through the same rule, so it stays hidden until a fetch has stored a
        // non-"0" state for it.
        return isValidNotDefault(SCHOOL_CONFIG_SHOW_CLASS_PRACTISE_030)
    }

    /**
     * 是否显示首页的探究性学习模块
     */
    @JvmStatic
    fun showExploreStudy(): Boolean {
        // Code 016 follows the same rule, so a missing entry counts as hidden.
        return isValidNotDefault(SCHOOL_CONFIG_EXPLORE_LEARNING_016)
    }
}
