/*
 * Shows a homework report screen. The static start overloads pack a list bean, a high-score entity
 * and an optional redo count into the Intent, and initView hands the whole extras Bundle to one of
 * two fragments. The list bean's first type picks the fragment: value 2 goes to the automatic
 * report fragment, and anything else goes to the standard report, including a missing bean as in
 * the high-score starts. The orientation is fixed to the device's current one, and a tracking
 * point is saved on each initView.
 */
package com.brasavia.homework.homeworkreport;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dotikuhomework.fragment.AutoHomeWorkReportFragment;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.brasavia.homework.homeworkreport.fragment.HomeWorkReportFragment;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.TDevice;

public class HomeWorkReportActivity extends BaseActivity {

    //普通作业列表数据
    public static final String KEY_HOMEWORK_LIST_BEAN = "KEY_HOMEWORK_LIST_BEAN";
    //高分作业数据
    public static final String KEY_HOMEWORK_HIGH_SCORE_BEAN = "KEY_HOMEWORK_HIGH_SCORE_BEAN";
    //重做次数
    public static final String KEY_HOMEWORK_REPULSE_NUM = "KEY_HOMEWORK_REPULSE_NUM";

    public static void start(Context mContext, HomeWorkListBean workListBean) {
        Intent intent = new Intent(mContext, HomeWorkReportActivity.class);
        intent.putExtra(KEY_HOMEWORK_LIST_BEAN, workListBean);
        mContext.startActivity(intent);
    }


    /**
     * 高分作业
     */
    public static void start(Context mContext, HighScoreEntity bean) {
        Intent intent = new Intent(mContext, HomeWorkReportActivity.class);
        intent.putExtra(KEY_HOMEWORK_HIGH_SCORE_BEAN, bean);
        mContext.startActivity(intent);
    }


    /**
     * Same as the list-bean start but also passes the redo count, which reaches the fragment only
     * through the forwarded extras Bundle.
     */
    public static void start(Context mContext, HomeWorkListBean workListBean, int repulseNum) {
        Intent intent = new Intent(mContext, HomeWorkReportActivity.class);
        intent.putExtra(KEY_HOMEWORK_LIST_BEAN, workListBean);
        intent.putExtra(KEY_HOMEWORK_REPULSE_NUM, repulseNum);
        mContext.startActivity(intent);
    }


    /**
     * 针对高分作业重做功能处理
     */
    public static void start(Context mContext, int repulseNum, HighScoreEntity bean) {
        Intent intent = new Intent(mContext, HomeWorkReportActivity.class);
        intent.putExtra(KEY_HOMEWORK_REPULSE_NUM, repulseNum);
        intent.putExtra(KEY_HOMEWORK_HIGH_SCORE_BEAN, bean);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_report;
    }

    @Override
    protected void initView() {
        // Locks the requested orientation to whichever one TDevice reports now, so turning the
        // device does not rotate this screen.
        if (TDevice.isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //默认显示普通做作业
        HomeWorkListBean workListBean = getIntent().getParcelableExtra(KEY_HOMEWORK_LIST_BEAN);
        if (workListBean == null ||
                workListBean.getFirstType() != 2) {
            // findFragment is checked first so that no second root fragment is loaded into
            // fl_container if one already exists, for example after the activity is recreated.
            HomeWorkReportFragment homeWorkReportFragment = findFragment(HomeWorkReportFragment.class);
            if (homeWorkReportFragment == null) {
                loadRootFragment(R.id.fl_container, HomeWorkReportFragment.Companion.newInstance
                        (getIntent().getExtras()));
            }
        } else {
            AutoHomeWorkReportFragment autoHomeWorkReportFragment = findFragment(AutoHomeWorkReportFragment.class);
            if (autoHomeWorkReportFragment == null) {
                loadRootFragment(R.id.fl_container, AutoHomeWorkReportFragment.newInstance(getIntent().getExtras()));
            }
        }

        // Saves one of two point codes, chosen by whether the global flag marks the current flow
        // as homework.
        if (HomeWorkGlobalVar.INSTANCE.isHomework()) {
            PointNormal.save("0064");
        } else {
            PointNormal.save("0068");
        }
    }
}
