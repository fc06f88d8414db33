/*
 * Shows the question analysis for a homework item. Both start overloads put the list bean in the
 * intent but hand the detail model to TikuQuesHelper under KEY_DO_HW, so the model does not travel
 * with the intent. initView picks the fragment factory by the isRevise extra. Revision mode passes
 * only the bean and the flag; otherwise it passes the selected big and small question indexes, the
 * excellent-work flag and the title.
 */
package com.brasavia.homework.dotikuhomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.model.HomeWorkDetailModel;
import com.brasavia.homework.dotikuhomework.fragment.TikuHomeWorkQuesReportFragment;
import com.brasavia.homework.dotikuhomework.helper.TikuQuesHelper;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.utils.TDevice;

/**
 * <p>描述：试题解析</p>
 */
public class TikuHomeWorkQuesReportActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_home_work_ques_report;
    }

    @Override
    protected void initView() {
        if (TDevice.isLandscape()) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        HomeWorkListBean homeWorkListBean = getIntent().getParcelableExtra("homeWorkListBean");
        boolean isRevise = getIntent().getBooleanExtra("isRevise", false);
        // Missing extras fall back to defaults: isRevise is false and the indexes below are 0.
        int number = getIntent().getIntExtra("number", 0);
        if (isRevise) {
            if (findFragment(TikuHomeWorkQuesReportFragment.class) == null) {
                loadRootFragment(R.id.fl_container, TikuHomeWorkQuesReportFragment.newInstance(homeWorkListBean, isRevise));
            }
        } else {
            int selectBigQuesIndex = getIntent().getIntExtra("selectBigQuesIndex", 0);
            int selectSmallQuesIndex = getIntent().getIntExtra("selectSmallQuesIndex", 0);
            boolean isExcellentHw = getIntent().getBooleanExtra("isExcellentHW", false);
            String titleStr = getIntent().getStringExtra("title");
            // Added only if no fragment of this class was restored, which avoids a duplicate root
            // after recreation.
            if (findFragment(TikuHomeWorkQuesReportFragment.class) == null) {

                loadRootFragment(R.id.fl_container, TikuHomeWorkQuesReportFragment.newInstance(homeWorkListBean, selectBigQuesIndex, selectSmallQuesIndex, isExcellentHw, titleStr));
            }
        }


    }

    public static void start(Context context, HomeWorkListBean homeWorkListBean, HomeWorkDetailModel homeWorkDetailModel, int selectBigQuesIndex, int selectSmallQuesIndex, boolean isExcellentHW, String title) {
        Intent intent = new Intent(context, TikuHomeWorkQuesReportActivity.class);
        intent.putExtra("homeWorkListBean", homeWorkListBean);
        // The model is set before startActivity so it is in place when the new activity's fragment
        // is created.
        TikuQuesHelper.setHomeWorkDetail("KEY_DO_HW", homeWorkDetailModel);
        intent.putExtra("selectBigQuesIndex", selectBigQuesIndex);
        intent.putExtra("selectSmallQuesIndex", selectSmallQuesIndex);
        intent.putExtra("isExcellentHW", isExcellentHW);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Revision entry: only isRevise is added beside the bean, so initView never reads the index,
     * flag or title extras on this path.
     */
    public static void start(Context context, HomeWorkListBean homeWorkListBean, HomeWorkDetailModel homeWorkDetailModel, boolean isRevise) {
        Intent intent = new Intent(context, TikuHomeWorkQuesReportActivity.class);
        intent.putExtra("homeWorkListBean", homeWorkListBean);
        TikuQuesHelper.setHomeWorkDetail("KEY_DO_HW", homeWorkDetailModel);
        intent.putExtra("isRevise", isRevise);
        context.startActivity(intent);
    }
}
