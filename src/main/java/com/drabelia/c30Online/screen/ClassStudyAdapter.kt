/*
 * Binds each classroom record to one item_class_study row in a BaseQuickAdapter list. For every
 * item it builds a start–end time label, picks the state badge's background and text from the
 * numeric state, loads the preview image with rounded corners through Glide, and fills the
 * remaining text views.
 */
package com.drabelia.c30Online.screen

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drabelia.c30Online.R
import com.drabelia.c30Online.screen.bean.ClassRoomModel
import com.drabelia.mkbase.utils.TimeUtils

class ClassStudyAdapter :
    BaseQuickAdapter<ClassRoomModel.ClassRoomBean, BaseViewHolder>(R.layout.item_class_study) {
    override fun convert(helper: BaseViewHolder, item: ClassRoomModel.ClassRoomBean?) {
        // A null item binds nothing, so the row keeps the views it was last bound with.
        item?.run {
            // Only the start carries month and day; the end shows just hour and minute, so an end
            // on another day still prints as a time alone.
            val time =
                TimeUtils.millis2String(startDate,"MM-dd HH:mm") + "-" + TimeUtils.millis2String(endDate,"HH:mm")
            // Any state other than 1, 2 or 3 sets no badge background or text.
            when (state) {
                1 -> helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_unstart).setText(R.id.tv_state,R.string.un_start)
                2 -> helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_underway).setText(R.id.tv_state,R.string.underway)
                3 -> helper.setBackgroundRes(R.id.tv_state, R.drawable.shape_over).setText(R.id.tv_state,R.string.over)
            }
            val ivCourseMedia = helper.getView<ImageView>(R.id.iv_course_pre)
            // RoundedCorners(10) rounds the loaded bitmap's corners with a 10-pixel radius before
            // it is placed into iv_course_pre.
            Glide.with(mContext)
                .load(previewUrl)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(10)
                    )
                )
                .into(ivCourseMedia)
            helper.setText(R.id.tv_title, title)
                .setText(R.id.tv_course_name, courseName)
                .setText(R.id.tv_open_course_name, openCourseName)
                .setText(R.id.tv_active_count,"活动数："+activityCount + " |")
                .setText(R.id.tv_time,time)
        }

    }
}
