/*
 * Opens a screen that shows attached resources one by one for commenting. openComment turns the
 * answer resources into entities, serializes them to JSON, and passes them with the starting
 * position as Intent extras. initView reads them back and hands them to
 * HomeWorkResCommentFragment.
 */
package com.brasavia.homework.homeworkreport.comment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import com.brasavia.homework.R
import com.brasavia.homework.dohomework.model.HomeWorkAnswerResBean
import com.brasavia.homework.homeworkreport.bean.HomeWorkResCommentEntity
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.TDevice

class HomeWorkResCommentActivity : BaseActivity() {

    companion object {
        private const val HOME_WORK_RES_COMMENT_LIST = "HOME_WORK_RES_COMMENT_LIST"
        private const val HOME_WORK_RES_COMMENT_INDEX = "HOME_WORK_RES_COMMENT_INDEX"

        fun openComment(
            context: Context,
            data: List<HomeWorkAnswerResBean>,
            position: Int,
            comment: String
        ) {
            // Add-button placeholders are dropped. Every remaining entity gets the same comment
            // string and an empty title.
            val resCommentList = data.filter {
                !it.isAddButton()
            }.map {
                HomeWorkResCommentEntity(
                    it.getResType(), "", it.getPathOrRealUrl(),
                    comment, it.getDuration()
                )
            }
            val intent = Intent(context, HomeWorkResCommentActivity::class.java)
            intent.putExtra(HOME_WORK_RES_COMMENT_LIST, GsonUtil.jsonCreate(resCommentList))
            intent.putExtra(HOME_WORK_RES_COMMENT_INDEX, position)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int =
        R.layout.activity_home_work_res_comment

    override fun initView() {
        // Locks the screen to whatever orientation the device is in when the screen opens.
        requestedOrientation = if (TDevice.isLandscape()) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Skips creating the fragment when one is already attached, such as after the activity is
        // recreated, so it is not added twice. When the list extra is missing, nothing is loaded.
        if (findFragment(HomeWorkResCommentFragment::class.java) == null) {
            intent?.let {
                it.getStringExtra(HOME_WORK_RES_COMMENT_LIST)?.let { json ->
                    val index = intent?.getIntExtra(HOME_WORK_RES_COMMENT_INDEX, 0) ?: 0
                    loadRootFragment(
                        R.id.fl_content,
                        HomeWorkResCommentFragment.newInstance(json, index)
                    )
                }
            }
        }
    }
}
