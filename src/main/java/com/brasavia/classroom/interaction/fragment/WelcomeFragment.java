/*
 * Shows the waiting screen after joining a class. initView reads the class name from the
 * connection manager and writes it into the tip text when it is not empty; otherwise the layout's
 * own text stays.
 */
package com.brasavia.classroom.interaction.fragment;

import android.widget.TextView;

import com.brasavia.classroom.lib.R;
import com.brasavia.lib_connect.manger.ClsConnectManger;
import com.drabelia.mkbase.base.BaseFragment;
import com.drabelia.mkbase.utils.StringUtils;

public class WelcomeFragment extends BaseFragment {


    public static final String TAG = "WelcomeFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) findViewById(R.id.tv_tip);
        String str = ClsConnectManger.getInstance().getClassName();
        if (!StringUtils.isEmpty(str)) {
            tv.setText(String.format("已加入%s，请等待教师上课。", str));
        }
    }
}
