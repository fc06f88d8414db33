/*
 * Holds direct references to the views of the fragment_home_work_choose_jyeoo layout: twelve
 * required children plus the LinearLayout root. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id in a fixed order. It either returns an instance
 * holding all of them or throws NullPointerException naming the first id it could not find. Every
 * field is final, so an instance stays tied to the one view tree it was bound from.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasavia.common.view.CommonHeaderView;
import com.brasavia.pptAssistant.R;
import com.brasavia.pptAssistant.homework.view.TagView;

public final class FragmentHomeWorkChooseJyeooBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot. It is the same object bind received, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout llChooseAll;

    /**
     * Typed as TagView despite its prefix, as are llRegion and llType, so callers get TagView
     * members without a cast.
     */
    public final TagView llDifficulty;

    public final TagView llRegion;

    public final LinearLayout llTag;

    public final TagView llType;

    public final RecyclerView mRecyclerView;

    public final SwipeRefreshLayout mSwipeRefreshLayout;

    public final RelativeLayout rlSumScore;

    public final CommonHeaderView rlTitle;

    public final TextView tvChosen;

    public final TextView tvSumScore;

    public final View viewLine;

    private FragmentHomeWorkChooseJyeooBinding(LinearLayout rootView, LinearLayout llChooseAll,
            TagView llDifficulty, TagView llRegion, LinearLayout llTag, TagView llType,
            RecyclerView mRecyclerView, SwipeRefreshLayout mSwipeRefreshLayout,
            RelativeLayout rlSumScore, CommonHeaderView rlTitle, TextView tvChosen,
            TextView tvSumScore, View viewLine) {
        this.rootView = rootView;
        this.llChooseAll = llChooseAll;
        this.llDifficulty = llDifficulty;
        this.llRegion = llRegion;
        this.llTag = llTag;
        this.llType = llType;
        this.mRecyclerView = mRecyclerView;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.rlSumScore = rlSumScore;
        this.rlTitle = rlTitle;
        this.tvChosen = tvChosen;
        this.tvSumScore = tvSumScore;
        this.viewLine = viewLine;
    }

    /**
     * Narrows ViewBinding.getRoot from View to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeWorkChooseJyeooBinding inflate(LayoutInflater inflater) {
        // With a null parent there is nothing to build LayoutParams from, so the root's layout_
        // attributes stay unapplied until the root is added to a container.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeWorkChooseJyeooBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build LayoutParams from it. Passing false keeps the
        // return value the layout's own root rather than parent, and attaching happens below
        // instead.
        View root = inflater.inflate(R.layout.fragment_home_work_choose_jyeoo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since this call is made
            // on parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the cast in the return throws ClassCastException, and
     * that only happens after every lookup has succeeded. Lookups search the children of rootView,
     * so a matching id on rootView itself is not found.
     */
    public static FragmentHomeWorkChooseJyeooBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // id is set before each lookup so that after a break it still holds the id that
            // failed. The order of these steps therefore decides which id the error names when
            // several are absent.
            id = R.id.ll_choose_all;
            // The lookup's result type is inferred from this variable, so a view with this id but
            // of another class fails here with ClassCastException, not with the missing-view
            // error.
            LinearLayout llChooseAll = ViewBindings.findChildViewById(rootView, id);
            if (llChooseAll == null) {
                break missingId;
            }

            id = R.id.ll_difficulty;
            TagView llDifficulty = ViewBindings.findChildViewById(rootView, id);
            if (llDifficulty == null) {
                break missingId;
            }

            id = R.id.ll_region;
            TagView llRegion = ViewBindings.findChildViewById(rootView, id);
            if (llRegion == null) {
                break missingId;
            }

            id = R.id.ll_tag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.ll_type;
            TagView llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mSwipeRefreshLayout;
            SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_sum_score;
            RelativeLayout rlSumScore = ViewBindings.findChildViewById(rootView, id);
            if (rlSumScore == null) {
                break missingId;
            }

            id = R.id.rl_title;
            CommonHeaderView rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_chosen;
            TextView tvChosen = ViewBindings.findChildViewById(rootView, id);
            if (tvChosen == null) {
                break missingId;
            }

            id = R.id.tv_sum_score;
            TextView tvSumScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSumScore == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new FragmentHomeWorkChooseJyeooBinding((LinearLayout) rootView, llChooseAll,
                    llDifficulty, llRegion, llTag, llType, mRecyclerView, mSwipeRefreshLayout,
                    rlSumScore, rlTitle, tvChosen, tvSumScore, viewLine);
        }
        // Turns the int id into its full resource name. For example, if ll_difficulty is the first
        // lookup to return null, id is R.id.ll_difficulty and the message ends with the app
        // package followed by ":id/ll_difficulty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
