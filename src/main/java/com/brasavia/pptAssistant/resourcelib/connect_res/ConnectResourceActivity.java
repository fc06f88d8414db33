/*
 * Shows cloud-disk and local resources as two pages in a ViewPager with a tab indicator, and
 * reacts to EventBus messages about opening a file on the PC. When an upload finishes, it hides
 * the pages behind a loading view and has the shared PPTController accept PPT commands and start
 * its timer. An open-success or open-failure message removes the loading view and shows the pages
 * again; failure also shows a toast. The bus subscription lasts from onCreate to onDestroy.
 */
package com.brasavia.pptAssistant.resourcelib.connect_res;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.connect.msg.FileUploadFinishMsg;
import com.brasavia.pptAssistant.connect.msg.OpenFailedMsg;
import com.brasavia.pptAssistant.connect.msg.OpenSuccessMsg;
import com.brasavia.pptAssistant.func.controller.PPTController;
import com.brasavia.pptAssistant.resourcelib.ResourceConstant;
import com.brasavia.pptAssistant.resourcelib.navigator.adapter.CustomNavigatorAdapter;
import com.brasavia.pptAssistant.resourcelib.navigator.adapter.TitleNavigatorAdapter;
import com.drabelia.mkbase.base.BaseActivity;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.view.CommonLoadView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectResourceActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, ConnectResourceActivity.class);
        // Tags the launch with FROM_CONNECT under KEY_TYPE_ACTIVITY, so code that reads this extra
        // can tell the screen was opened from a computer connection.
        intent.putExtra(ResourceConstant.KEY_TYPE_ACTIVITY, ResourceConstant.FROM_CONNECT);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_resource;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ConnectResourceAdapter(getSupportFragmentManager()));
        // The tab labels follow this array's order, cloud disk first and local second.
        String[] titles = {getString(R.string.ppt_cloud_disk_resource), getString(R.string.ppt_local_resource)};
        MagicIndicator mMagicIndicator = findViewById(R.id.mMagicIndicator);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new TitleNavigatorAdapter(viewPager, titles));
        mMagicIndicator.setNavigator(commonNavigator);
        CustomNavigatorAdapter.bind(mMagicIndicator, viewPager);

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts for the activity's whole lifetime. The matching unregister in
        // onDestroy stops the bus from holding on to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread because it changes views. Success and failure both undo the hiding
     * done in onFileUploadFinishMsg.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenSuccessMsg(OpenSuccessMsg msg) {
        CommonLoadView.removeAll();
        viewPager.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenFailMsg(OpenFailedMsg msg) {
        CommonLoadView.removeAll();
        viewPager.setVisibility(View.VISIBLE);
        ToastUtil.showToast("pc端打开ppt失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileUploadFinishMsg(FileUploadFinishMsg msg) {
        // The pages stay hidden and the loading view stays up until an OpenSuccessMsg or
        // OpenFailedMsg arrives; without either message the screen remains in this state.
        CommonLoadView.show("正在打开ppt文件...");
        viewPager.setVisibility(View.GONE);
        PPTController.getInstance().setAcceptPPTCommand(true);
        PPTController.getInstance().startTimer();
    }
}
