/*
 * Binds the fragment_home_work_correct_type layout: a LinearLayout root with a header view and a
 * RecyclerView, both required. inflate builds the tree and hands it to bind. bind returns an
 * instance only when both children are found under rootView, and otherwise throws
 * NullPointerException naming the absent id.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkCorrectTypeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CommonHeaderView mCommonHeaderView;

    public final RecyclerView mRecyclerView;

    private FragmentHomeWorkCorrectTypeBinding(LinearLayout rootView,
            CommonHeaderView mCommonHeaderView, RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.mCommonHeaderView = mCommonHeaderView;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        // Narrowed to LinearLayout so callers need no cast.
        return rootView;
    }

    public static FragmentHomeWorkCorrectTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeWorkCorrectTypeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home_work_correct_type, parent, false);
        // Requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the cast in the return to succeed.
     */
    public static FragmentHomeWorkCorrectTypeBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Setting id before each lookup leaves the failing id in place after a break. For
            // example, if the header is found but mRecyclerView is not, the message ends with
            // ":id/mRecyclerView".
            id = R.id.mCommonHeaderView;
            CommonHeaderView mCommonHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (mCommonHeaderView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            return new FragmentHomeWorkCorrectTypeBinding((LinearLayout) rootView,
                    mCommonHeaderView, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
