/*
 * Binds the fragment_home_work_choose_question layout to typed fields. It expects the same twelve
 * child ids and view classes as the Jyeoo binding, under a LinearLayout root. inflate creates the
 * tree, optionally adds it to a parent, and delegates to bind. bind checks each child in turn and
 * only constructs an instance once all twelve are found. On the first absent id it throws
 * NullPointerException with that id's resource name.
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

public final class FragmentHomeWorkChooseQuestionBinding implements ViewBinding {
    /**
     * The bound root, returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout llChooseAll;

    /**
     * Declared as TagView, not LinearLayout, and the same applies to llRegion and llType, whatever
     * their prefixes suggest.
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

    /**
     * Private, so bind is the only way to create an instance, and bind passes only non-null views.
     */
    private FragmentHomeWorkChooseQuestionBinding(LinearLayout rootView, LinearLayout llChooseAll,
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

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentHomeWorkChooseQuestionBinding inflate(LayoutInflater inflater) {
        // Convenience form with no parent and no attaching. The returned root has no LayoutParams
        // from a container until one adds it.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeWorkChooseQuestionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Giving parent with false makes inflate return the layout's root and still use parent to
        // build LayoutParams for it.
        View root = inflater.inflate(R.layout.fragment_home_work_choose_question, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for an absent child and ClassCastException if rootView is not a
     * LinearLayout. The cast is reached only after all twelve lookups pass. Children are searched
     * below rootView, not on rootView itself.
     */
    public static FragmentHomeWorkChooseQuestionBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // Each id assignment precedes its lookup, so the break leaves the failing id in id.
            // Reordering these steps changes which id is reported when more than one is absent.
            id = R.id.ll_choose_all;
            // The result type comes from the variable, so a view found under this id but of a
            // different class throws ClassCastException at this assignment.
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

            return new FragmentHomeWorkChooseQuestionBinding((LinearLayout) rootView, llChooseAll,
                    llDifficulty, llRegion, llTag, llType, mRecyclerView, mSwipeRefreshLayout,
                    rlSumScore, rlTitle, tvChosen, tvSumScore, viewLine);
        }
        // Example: if every lookup through rl_title succeeds and tv_chosen returns null, id holds
        // R.id.tv_chosen. getResourceName then yields the package-qualified form ending in
        // ":id/tv_chosen", which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
