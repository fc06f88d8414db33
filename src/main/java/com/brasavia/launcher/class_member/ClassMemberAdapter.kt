/*
 * Binds each session entry to a class-member row and tracks selected students by uid. convert
 * draws name, connection icon and avatar, then styles the row from selectStuList; toggleSelect
 * flips a uid in that list and redraws the row, so convert reapplies the highlight.
 */
package com.brasavia.launcher.class_member

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.connect.SessionManager
import com.drabelia.mkbase.ext.dpOf
import com.drabelia.mkbase.utils.StringUtils

class ClassMemberAdapter :
    BaseQuickAdapter<SessionManager.SessionInfo, BaseViewHolder>(R.layout.item_class_member) {
    /**
     * Uids of selected students; toggleSelect adds a uid only when it is absent.
     */
    val selectStuList = ArrayList<String>()

    override fun convert(helper: BaseViewHolder, item: SessionManager.SessionInfo) {
        helper.setText(R.id.tv_member_name, StringUtils.urlDecode(item.studentName.name))
            .setGone(R.id.iv_connect, TextUtils.equals(item.studentName.connect, "cloud"))

        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        Glide.with(mContext).load(item.studentName.avatar).apply(
            RequestOptions().error(R.mipmap.pingjia_avatar_class)
        )
            .into(ivAvatar)

        ivAvatar.isSelected = isStuSelected(item.uid)

        val tvName = helper.getView<SuperTextView>(R.id.tv_member_name)
        // Both branches set fill and stroke, so a recycled row never keeps another row's
        // highlight.
        if (isStuSelected(item.uid)) {
            tvName.setSolid(Color.parseColor("#1C35E19E"))
            tvName.setStrokeWidth(dpOf(R.dimen.dp_2))
        } else {
            tvName.setSolid(Color.parseColor("#ffffff"))
            tvName.setStrokeWidth(dpOf(R.dimen.dp_1))
        }
    }

    fun isStuSelected(stuId: String): Boolean {
        return selectStuList.contains(stuId)
    }

    /**
     * position must be the row showing stuId, or the wrong row redraws.
     */
    fun toggleSelect(stuId: String, position: Int) {
        if (isStuSelected(stuId)) {
            selectStuList.remove(stuId)
        } else {
            selectStuList.add(stuId)
        }
        notifyItemChanged(position)
    }
}
