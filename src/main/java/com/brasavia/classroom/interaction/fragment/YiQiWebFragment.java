/*
 * Wrapper fragment that keeps the question command JSON in its arguments and, in initView, places
 * a YiQiWebFragmentIml built from that JSON into fl_yiqi_container.
 */
package com.brasavia.classroom.interaction.fragment;

import android.os.Bundle;

import com.brasavia.classroom.lib.R;
import com.drabelia.mkbase.base.BaseFragment;

public class YiQiWebFragment extends BaseFragment {

    public static YiQiWebFragment newInstance(String commandStr) {
        Bundle bundle = new Bundle();
        bundle.putString(YiQiWebFragmentIml.KEY_QUESTION_DATA, commandStr);
        YiQiWebFragment fragment = new YiQiWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_yiqi;
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        // Without arguments nothing is added and the container stays empty.
        if (arguments == null) {
            return;
        }
        String commandStr = arguments.getString(YiQiWebFragmentIml.KEY_QUESTION_DATA);
        // If the container already holds a child, for example one restored by the fragment manager
        // after recreation, a second page is not stacked on top.
        if (getChildFragmentManager().findFragmentById(R.id.fl_yiqi_container) != null) {
            return;
        }
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.fl_yiqi_container, YiQiWebFragmentIml.newInstance(commandStr))
                .commit();
    }
}
