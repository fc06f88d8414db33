/*
 * Binds each InteractiveTeacherModel to a list row showing the teacher name, the last message
 * date, an unread dot, a one-line preview and a circular avatar. InteractiveListFragment fills the
 * adapter and handles row taps. It also edits items in place and calls notifyItemChanged, so
 * convert runs again with the patched fields.
 */
package com.brasavia.lib_schoolmessage.home.interactive

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.lib_schoolmessage.R
import com.brasavia.lib_schoolmessage.chat.model.EmoticonsModel
import com.brasavia.lib_schoolmessage.chat.model.InteractiveTeacherModel
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.TimeUtils

class InteractiveTeacherAdapter :
    BaseQuickAdapter<InteractiveTeacherModel, BaseViewHolder>(
        R.layout.item_interactive_student
    ) {
    override fun convert(helper: BaseViewHolder, item: InteractiveTeacherModel) {
        // The timeStamp milliseconds are formatted as yyyy-MM-dd. An id of 0 hides both the date
        // and the unread dot; for example, an item with isRead 0 and id 0 shows no dot.
        helper.setText(R.id.tv_student_name, item.teaName)
            .setText(
                R.id.tv_student_last_time,
                TimeUtils.millis2String(item.timeStamp, "yyyy-MM-dd")
            )
            .setVisible(
                R.id.view_is_read_mark,
                item.isRead == 0 && item.id != 0L
            ) //isRead : 0 未读 ，1 已读
            .setVisible(
                R.id.tv_student_last_time,
                item.id != 0L
            )
        // The blacklist state takes priority over the message type, and the preview becomes a
        // fixed notice.
        if (item.isBlacklist > 0) {
            helper.setText(R.id.tv_student_msg, "你已被班主任加入黑名单")
        } else {
            // Type 1 shows the raw text, types 2 to 4 and 6 show bracketed labels, and any other
            // type clears the preview.
            when (item.type) {
                1 -> {
                    helper.setText(R.id.tv_student_msg, item.content)
                }
                2 -> {
                    helper.setText(R.id.tv_student_msg, "[微课]")
                }
                3 -> {
                    helper.setText(R.id.tv_student_msg, "[语音]")
                }
                4 -> {
                    helper.setText(R.id.tv_student_msg, "[图片]")
                }
                // For type 6, content is parsed as JSON. A title such as "smile" gives "[smile]",
                // and a failed parse or a missing title falls back to "[表情]".
                6 -> {
                    val emoticonsModel =
                        GsonUtil.json2Bean(item.content, EmoticonsModel::class.java)
                    helper.setText(
                        R.id.tv_student_msg,
                        "[" + (emoticonsModel?.title ?: "表情") + "]"
                    )
                }
                else -> {
                    // Rows are recycled, so the text must be cleared here or the previous row's
                    // preview would remain.
                    helper.setText(R.id.tv_student_msg, "")
                }
            }
        }
        val imgStudentIcon = helper.getView<ImageView>(R.id.img_student_icon)
        // Avatars are cropped to a circle; when loading fails, the default login avatar is shown.
        Glide.with(mContext)
            .load(item.avatar)
            .apply(RequestOptions().circleCrop().error(R.mipmap.home_avatar_login))
            .into(imgStudentIcon)
    }
}
