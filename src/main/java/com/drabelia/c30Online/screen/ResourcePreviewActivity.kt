/*
 * Hosts the preview of one resource. start stores the bean and id in companion fields rather than
 * in the Intent, and initView reads them to choose a fragment, so start must run before the
 * activity initializes.
 */
package com.drabelia.c30Online.screen

import android.content.Context
import android.content.Intent
import com.drabelia.c30Online.R
import com.drabelia.c30Online.screen.bean.CellPreviewBean
import com.drabelia.mkbase.base.BaseActivity

class ResourcePreviewActivity :
    BaseActivity(R.layout.activity_screen) {
    companion object {
        fun start(context: Context, bean: CellPreviewBean,id:String) {
            mBean = bean
            mId = id
            val intent = Intent(context, ResourcePreviewActivity::class.java)
            context.startActivity(intent)
        }
        var mBean =CellPreviewBean()
        var mId = ""
    }

    override fun initView() {

        // Video and mp3 open SimpleVideoFragment, img and office open TeaOfficeFragment, and any
        // other category closes the activity; findFragment keeps a recreated activity from adding
        // a second root fragment.
        when (mBean.category) {
            "video", "mp3" -> {
                if (findFragment(SimpleVideoFragment::class.java) == null) {
                    loadRootFragment(R.id.fl_container, SimpleVideoFragment.newInstance(mId,mBean))
                }
            }
            "img", "office" -> {
                if (findFragment(TeaOfficeFragment::class.java) == null) {
                    loadRootFragment(R.id.fl_container, TeaOfficeFragment.newInstance(mId,mBean))
                }
            }
            else -> finish()
        }

    }
}
