/*
 * Opens the report for a finished homework item. initView locks orientation, then routes by type
 * code and first type. Codes outside a list of eight get a web report page built from the bean and
 * user. First type 2 gets the auto report fragment and the rest get the bank report fragment, both
 * fed the full intent extras. It then records one of two point codes depending on
 * HomeWorkGlobalVar's homework mode. Three start overloads differ only in which extras they add.
 */
package com.brasavia.homework.dotikuhomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.homework.R;
import com.brasavia.homework.common.config.HomeWorkGlobalVar;
import com.brasavia.homework.dotikuhomework.fragment.AutoHomeWorkReportFragment;
import com.brasavia.homework.dotikuhomework.fragment.DoHomeWorkWebViewFragment;
import com.brasavia.homework.dotikuhomework.fragment.TikuHomeWorkReportFragment;
import com.brasavia.homework.homeworkreport.entity.HighScoreEntity;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.pointreport.model.PointNormal;
import com.drabelia.mkbase.utils.TDevice;

/**
 * 描述: 题库作业报告
 */
public class TikuHomeWorkReportActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiku_home_work;
    }

    @Override
    protected void initView() {
        if (TDevice.isLandscape()) {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Every start overload sets KEY_HOMEWORK_LIST_BEAN. The high-score entity and repulse
        // count stay in the extras for the fragments.
        HomeWorkListBean homeWorkListBean = getIntent().getParcelableExtra("KEY_HOMEWORK_LIST_BEAN");
        // This list adds 201 to the seven native codes of the answering screen, so a 201 item is
        // answered on the web page but reported natively.
        if (!TextUtils.equals(homeWorkListBean.getHwTypeCode(), "105") && !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "110")
                && !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "104")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "103")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "102")&&
                !TextUtils.equals(homeWorkListBean.getHwTypeCode(), "101")
                &&!TextUtils.equals(homeWorkListBean.getHwTypeCode(), "201")
                    &&!TextUtils.equals(homeWorkListBean.getHwTypeCode(), "112")
        ) {
            //是否测试环境
            String baseUrl = "";
            if (EnvironmentSwitcher.isTest() || EnvironmentSwitcher.isXwTest()) {
                baseUrl = "https://test.example:3000";
            } else {
                baseUrl = "https://web.example";
            }

            // doRevise is 1 only when a revision is required and not yet done (isRevise 1,
            // reviseState 0); for example, reviseState 1 gives 0.
            String url = baseUrl + "/report" + "?opendirectlyhomework=1&cloudExam=" + homeWorkListBean.getFirstType() + "&shwId=" + homeWorkListBean.getShwId()
                    + "&hwTypeCode=" + homeWorkListBean.getHwTypeCode() + "&doRevise=" + (homeWorkListBean.getIsRevise() == 1 && homeWorkListBean.getReviseState() == 0 ? 1 : 0)
                    + "&userId=" + UserInfoHelper.getUserId() + "&userid=" + UserInfoHelper.getUserId() + "&token=" + UserInfoHelper.getToken()
                    + "&schoolId=" + UserInfoHelper.getSchoolId();
            if (findFragment(DoHomeWorkWebViewFragment.class) == null) {
                loadRootFragment(R.id.fl_container, DoHomeWorkWebViewFragment.newInstanceHomework(url, null));
            }
        }else if (homeWorkListBean.getFirstType() == 2) {
            if (findFragment(AutoHomeWorkReportFragment.class) == null) {
                loadRootFragment(R.id.fl_container, AutoHomeWorkReportFragment.newInstance(getIntent().getExtras()));
            }
        } else {
            if (findFragment(TikuHomeWorkReportFragment.class) == null) {
                loadRootFragment(R.id.fl_container, TikuHomeWorkReportFragment.newInstance(getIntent().getExtras()));
            }
        }
        //按是否作业上报不同点位
        if (HomeWorkGlobalVar.INSTANCE.isHomework()){
            PointNormal.save("0064");
        }else {
            PointNormal.save("0068");
        }
    }

    /**
     * Runs on every resource lookup and applies a fresh default Configuration to the returned
     * Resources. Settings such as a larger user font scale are therefore replaced by defaults
     * whenever this activity reads resources.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    public static void start(Context context, HomeWorkListBean homeWorkListBean) {
        Intent intent = new Intent(context, TikuHomeWorkReportActivity.class);
        intent.putExtra("KEY_HOMEWORK_LIST_BEAN", homeWorkListBean);
        context.startActivity(intent);
    }

    /**
     * 查看优秀作业
     */
    public static void start(Context context, HighScoreEntity highScoreEntity, HomeWorkListBean homeWorkListBean) {
        Intent intent = new Intent(context, TikuHomeWorkReportActivity.class);
        intent.putExtra("KEY_HOMEWORK_HIGH_SCORE_BEAN", highScoreEntity);
        intent.putExtra("KEY_HOMEWORK_LIST_BEAN", homeWorkListBean);
        context.startActivity(intent);
    }

    /**
     * repulseNum travels as KEY_HOMEWORK_REPULSE_NUM. Like the other extras, it reaches only the
     * native fragments, never the web page URL.
     */
    public static void start(Context context, HomeWorkListBean homeWorkListBean,int repulseNum) {
        Intent intent = new Intent(context, TikuHomeWorkReportActivity.class);
        intent.putExtra("KEY_HOMEWORK_LIST_BEAN", homeWorkListBean);
        intent.putExtra("KEY_HOMEWORK_REPULSE_NUM", repulseNum);
        context.startActivity(intent);
    }
}
