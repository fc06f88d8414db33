/*
 * Holds one interactive message and derives from it the media path to display and the list layout
 * code. getItemType turns the INTERACTIVE_TYPE_* code in type, together with sendRole, into a
 * MSG_TYPE_* code. The path getters prefer an existing local file over content. save and upload
 * first set the student id and name, then pass the item to InteractiveDataManager.
 */
package com.brasavia.pptAssistant.resourcelib.upload.model

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brasavia.pptAssistant.resourcelib.utils.InteractiveDataManager
import com.drabelia.mkbase.utils.FileUtils
import com.drabelia.mkbase.utils.GsonUtil

/**
 *  @Description: Rs 互动--本地交互--弹幕item实体
 */
class MessageItemModel(
    var type: Int,//类型-无(左：文本、文件、图;右3类)
    var content: String = ""//内容
) : MultiItemEntity {
    /**
     * 数据唯一性
     * 本地数据库新建数据主键字段
     */
    var id: Long = 0

    //消息时常:秒（语音、视频时此字段有效）
    var timeLength: Int = 0

    /**
     * 是否处于播放状态(语音、视频有效)
     */
    var isPlaying: Boolean = false

    //rv使用
    var rowNum: Int = 0
    var select: Boolean = false

    //状态
    var state: State = State.initial

    //视频标题
    var videoTitle: String = ""

    //本地路径-音频、图片、视频
    var localPath: String = ""


    //发表人(时老师弹幕界面有效)
    var stuId: String = ""
    var stuName: String = ""

    //上传进度
    var progress: Int = 0

    //发送时间
    var createTime = ""

    //时间戳
    var timeStamp: Long = System.currentTimeMillis()

    //角色类型
    var sendRole: Int = MYSELF_ROLE

    //用户头像
    var avatar: String = ""

    //是否已读（未读--学生弹幕提醒用）“1”-已读，“0”-未读
    var isRead: Int = 0

    fun getAudioPath(): String =
        if (type != INTERACTIVE_TYPE_AUDIO) ""
        else {
            // The local path wins only when it is non-empty and the file exists on disk. Otherwise
            // content is returned as the path, and an empty string if content is empty too.
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) localPath
            else if (!TextUtils.isEmpty(content)) content
            else ""
        }

    /**
     * Emoticons skip the localPath check: the path comes only from the JSON in content, and a
     * failed parse gives an empty string.
     */
    fun getImagePath(): String =
        if (type == INTERACTIVE_TYPE_EMOTICONS) {
            //表情：content 为 EmoticonsModel 的 json
            GsonUtil.json2Bean(content, EmoticonsModel::class.java)?.path ?: ""
        } else if (type != INTERACTIVE_TYPE_IMAGE) ""
        else {
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) localPath
            else if (!TextUtils.isEmpty(content)) content
            else ""
        }

    fun getVideoPath(): String =
        if (type != INTERACTIVE_TYPE_VIDEO) ""
        else {
            if (!TextUtils.isEmpty(localPath) && FileUtils.isFileExists(localPath)) localPath
            else if (!TextUtils.isEmpty(content)) content
            else ""
        }//视频会有本地地址


    /**
     * Example: type 4 (image) sent by MYSELF_ROLE gives 6, and from any other role gives 2. Type 6
     * (emoticon) shares the image layouts, and type 5 gives 9 for any role.
     */
    override fun getItemType(): Int {
        var itemType = 0
        when (type) {
            INTERACTIVE_TYPE_AUDIO -> {
                itemType =
                    if (sendRole == MYSELF_ROLE) MSG_TYPE_RIGHT_AUDIO
                    else MSG_TYPE_LEFT_AUDIO
            }
            INTERACTIVE_TYPE_VIDEO -> {
                itemType =
                    if (sendRole == MYSELF_ROLE) MSG_TYPE_RIGHT_VIDEO
                    else MSG_TYPE_LEFT_VIDEO
            }
            INTERACTIVE_TYPE_IMAGE, INTERACTIVE_TYPE_EMOTICONS -> {
                itemType =
                    if (sendRole == MYSELF_ROLE) MSG_TYPE_RIGHT_IMAGE
                    else MSG_TYPE_LEFT_IMAGE
            }
            INTERACTIVE_TYPE_TEXT -> {
                itemType =
                    if (sendRole == MYSELF_ROLE) MSG_TYPE_RIGHT_TEXT
                    else MSG_TYPE_LEFT_TEXT
            }
            INTERACTIVE_TYPE_PROHIBIT -> {
                itemType = MSG_TYPE_PROHIBIT
            }
        }
        // Any unlisted code, including 0, returns 0, which is MSG_TYPE_NONE.
        return itemType
    }

    enum class State {
        //未上传
        initial,

        //上传中
        file_uploading,

        //文件上传失败
        file_fail,

        //上传成功
        file_success,

        //请求失败
        http_fail,

        //上传完成
        completed
    }

    /**
     * The student fields are set before the call, so InteractiveDataManager receives the item with
     * them already filled in.
     */
    fun save(stuId: String, stuName: String) {
        this.stuId = stuId
        this.stuName = stuName
        InteractiveDataManager.save(this)
    }

    /**
     * Sets the student fields in the same way as save, but passes the item to
     * InteractiveDataManager.upload instead.
     */
    fun upload(stuId: String, stuName: String) {
        this.stuId = stuId
        this.stuName = stuName
        InteractiveDataManager.upload(this)

    }
}
