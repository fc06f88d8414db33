/*
 * Hosts the homework-answering screen. start packs a HomeWorkListBean and a false classroom flag
 * into the intent. initView locks the orientation to whichever orientation TDevice reports and
 * passes the whole extras bundle to DoHomeWorkFragment.
 */
package com.brasavia.homework.dohomework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.util.Log;

import com.brasavia.homework.R;
import com.brasavia.homework.dohomework.fragment.DoHomeWorkFragment;
import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.utils.LogUtils;
import com.drabelia.mkbase.utils.TDevice;

/**
 * 作业页面
 */
public class DoHomeWorkActivity extends BaseActivity {

    public static void start(Context context, HomeWorkListBean homeWorkListBean){
        Intent intent = new Intent(context, DoHomeWorkActivity.class);
        intent.putExtra("KEY_HOMEWORK_LIST_BEAN",homeWorkListBean);
        // This entry point always sends false, and the fragment reads the flag from the same
        // extras bundle.
        intent.putExtra("KEY_FROM_CLASS_ROOM",false);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do_home_work;
    }

    @Override
    protected void initView() {
        if (TDevice.isLandscape()) {
            //设置横/竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Loading is skipped when a DoHomeWorkFragment is already found, so a second fragment is
        // never stacked into fl_content.
        if (findFragment(DoHomeWorkFragment.class) == null) {
            loadRootFragment(R.id.fl_content, DoHomeWorkFragment.newInstance(getIntent().getExtras()));
        }
    }

    @Override
    protected void onDestroy() {
        // The logged trace shows the call path that led to onDestroy.
        LogUtils.eTag("onDestroy", "DoHomeWorkActivit", Log.getStackTraceString(new Throwable()));
        super.onDestroy();
    }

}
