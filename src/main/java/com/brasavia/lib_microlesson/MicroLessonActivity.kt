/*
 * Hosts micro-lesson screens in one container and picks the fragment from the launch extras. The
 * first start overload passes a question id, which selects MicroLessonMainFragment. The second
 * passes a model list and an orientation flag, which selects MicroLessonDoubleFragment and locks
 * the screen to landscape or portrait. Either way the whole extras bundle is forwarded to the
 * chosen fragment.
 */
package com.brasavia.lib_microlesson

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.core.os.bundleOf
import com.brasavia.common.view.CommonHeaderView
import com.brasavia.lib_microlesson.fragment.MicroLessonDoubleFragment
import com.brasavia.lib_microlesson.fragment.MicroLessonMainFragment
import com.brasavia.lib_microlesson.model.MicroLessonModel
import com.drabelia.mkbase.base.BaseActivity

class MicroLessonActivity : BaseActivity(R.layout.activity_micro_lesson) {
    /**
     * Must match the key the second start overload writes, since initView reads the flag through
     * this constant.
     */
    private val IS_LAND_SCALE = "IS_LAND_SCALE"

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            queId: String
        ) {
            val bundle = bundleOf(
                "KEY_QUES_ID" to queId
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            // bundleOf returns a non-null Bundle, so the extras are always attached.
            bundle?.run {
                intent.putExtras(this)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(
            context: Context, data: List<MicroLessonModel> = emptyList(),
            isLandScale: Boolean
        ) {
            val bundle = bundleOf(
                "KEY_MODEL_LIST" to data,
                "IS_LAND_SCALE" to isLandScale
            )
            val intent = Intent(context, MicroLessonActivity::class.java)
            bundle?.run {
                intent.putExtras(this)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        //头部点击事件
        findViewById<CommonHeaderView>(R.id.rl_title).setListener {
            if (it.id == R.id.iv_back) {
                finish()
            }
        }

        //显示不同的Fragment
        if (intent.getStringExtra("KEY_QUES_ID")?.isNotEmpty() == true) {
            // Skips loading when the fragment already exists, for example after the activity is
            // recreated, so a second copy is not added.
            if (findFragment(MicroLessonMainFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fl_content,
                    MicroLessonMainFragment.newInstance(intent.extras)
                )
            }
        } else {
            //强制屏幕方向
            requestedOrientation = if (intent.getBooleanExtra(IS_LAND_SCALE, false)) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            if (findFragment(MicroLessonDoubleFragment::class.java) == null) {
                loadRootFragment(
                    R.id.fl_content,
                    MicroLessonDoubleFragment.newInstance(intent.extras)
                )
            }
        }
    }
}
