/*
 * Hosts the mutual-correction homework list. start() launches the activity with no extras.
 * initView() sets the screen orientation from the IS_LAND_SCALE extra and puts a
 * HomeWorkListFragment into fl_content. onDestroy() clears the data held by TikuQuesHelper, and
 * both lifecycle steps pass a fixed code to PointNormal.save.
 */
package com.brasavia.lib_mutral_correct;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.brasavia.lib_mutral_correct.list.HomeWorkListFragment;
import com.brasavia.lib_mutral_correct.tiku.TikuQuesHelper;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.pointreport.model.PointNormal;

/**
 * 互评作业列表界面
 */
public class MutualCorrectMainActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MutualCorrectMainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mutual_correct_main;
    }

    @Override
    protected void initView() {
        // The extra defaults to false, so an intent built by start() always gets portrait.
        boolean isLand = getIntent().getBooleanExtra("IS_LAND_SCALE", false);
        if (isLand) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A fragment restored with the activity is reused instead of being loaded a second time.
        if (findFragment(HomeWorkListFragment.class) == null) {
            loadRootFragment(R.id.fl_content, HomeWorkListFragment.newInstance());
        }
        PointNormal.save("0029");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TikuQuesHelper.clearTikuData();
        PointNormal.save("0087");
    }
}
