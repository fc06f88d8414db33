package com.brasavia.lib_microlesson.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @描述 微课实体类
 */
@Parcelize
class MicroLessonModel(
    var teaName: String = "", // 老师名称
    var createTime: String = "", // 创建时间
    var id: String = "", // 微课Id
    var schoolName: String = "", // 学校名称
    var title: String = "", //微课标题
    var workName: String = "", //作业名称
    var quesName: String = "", //题目名称
    var microCourseUrl: String = "", //微课地址
    var url: String = "", //播放地址(建议使用这种方式进行播放)
    var stuId: String = "", //学生ID
    var stuName: String = "", //学生名称
    var targetType: String = "1" //TargetType	目标类型	1-所有人
) : Parcelable {

    /**
     * 获取播放路径
     */
    fun getRealUrl() = if (url.isNotEmpty()) {
        // url takes precedence, and microCourseUrl is used only when url is empty.
        url
    } else {
        microCourseUrl
    }

    /**
     * 可观看人群
     */
    fun getWhoCanLook() =
        (if (targetType == "1") {
            "全部学生"
        } else {
            // Any targetType other than "1" names just this student, so an empty stuName leaves
            // only the suffix.
            stuName
        }) + "可看"

    /**
     * Emptiness depends only on id, whatever the other fields hold.
     */
    fun isEmpty() = id.isEmpty()


}
