/*
 * Hosts the blackboard screen by passing the intent's "ykt_url" extra, unchanged and possibly
 * null, to a new BlackBoardFragment under the same key and placing that fragment in the
 * resource_frame container. Requests to change orientation are swallowed, and initView does
 * nothing.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.rallevel.resourcecenter.R;
import com.seltavex.libraryframework.base.BaseActivity;

@Route(path = "/resource_center/BlackBoardActivity")
public class BlackBoardActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.res_activity_framelayout);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("ykt_url");
        FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
        BlackBoardFragment fragment = new BlackBoardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ykt_url", url);
        fragment.setArguments(bundle); //把传入的参数传递给fragment
        fragmentTransaction.replace(R.id.resource_frame, fragment); //fragment关联的ui容器id
        // Unlike commit(), this does not throw if the activity state was already saved, but the
        // transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss(); //运行时提交
    }

    // 屏蔽方向切换
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    @Override
    public void initView() {

    }


}
