/*
 * Opens a screen whose content is HonorAnnunciationFragment. start packs the class id, work id and
 * list bean into the intent. initView fixes the orientation and hands the whole extras bundle to
 * the fragment unchanged.
 */
package com.brasavia.homework.homeworkreport

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo

import com.brasavia.homework.R
import com.brasavia.homework.homeworkreport.fragment.HonorAnnunciationFragment
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean
import com.drabelia.mkbase.base.BaseActivity
import com.drabelia.mkbase.utils.TDevice

class HomeWorkHonorActivity : BaseActivity(R.layout.activity_home_work_honor) {


    companion object {
        fun start(
            context: Context,
            classId: String?,
            workId: String?,
            homeWorkListBean: HomeWorkListBean?
        ) {
            val intent = Intent(context, HomeWorkHonorActivity::class.java)
            intent.putExtra("CLASS_ID", classId)
            intent.putExtra("WORK_ID", workId)
            // Passing a HomeWorkListBean through putExtra requires it to be Serializable or
            // Parcelable; these three keys are the ones found in the bundle the fragment receives.
            intent.putExtra("WORK_LIST_BEAN", homeWorkListBean)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        requestedOrientation =
            if (TDevice.isLandscape()) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        var honorAnnunciationFragment =
            findFragment(HonorAnnunciationFragment::class.java)
        // A new fragment is created and loaded only when findFragment finds none, so a fragment
        // already in the container is reused.
        if (null == honorAnnunciationFragment) {
            honorAnnunciationFragment =
                HonorAnnunciationFragment.newInstance(
                    intent.extras
                )
            loadRootFragment(R.id.fl_container, honorAnnunciationFragment)
        }
    }


}
