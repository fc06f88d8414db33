/*
 * Binds the fragment_home_work_correction_list layout: a LinearLayout root and five required
 * children, namely a ConstraintLayout, a SwipeRefreshLayout, a RecyclerView, a SuperTextView and a
 * TextView. inflate creates the tree and optionally attaches it before delegating to bind. bind
 * resolves the children in declaration order and throws NullPointerException with the resource
 * name of the first one missing, so any instance it returns has all five set.
 */
package com.brasavia.pptAssistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.brasavia.pptAssistant.R;

public final class FragmentHomeWorkCorrectionListBinding implements ViewBinding {
    /**
     * The LinearLayout root, handed back by getRoot.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clReviseTop;

    public final SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * A RecyclerView despite its prefix.
     */
    public final RecyclerView rlTypeList;

    /**
     * Typed as the imported SuperTextView class rather than TextView, so callers reach its members
     * without casting.
     */
    public final SuperTextView tvFilterReviseType;

    public final TextView tvReviseCount;

    private FragmentHomeWorkCorrectionListBinding(LinearLayout rootView,
            ConstraintLayout clReviseTop, SwipeRefreshLayout mSwipeRefreshLayout,
            RecyclerView rlTypeList, SuperTextView tvFilterReviseType, TextView tvReviseCount) {
        this.rootView = rootView;
        this.clReviseTop = clReviseTop;
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
        this.rlTypeList = rlTypeList;
        this.tvFilterReviseType = tvFilterReviseType;
        this.tvReviseCount = tvReviseCount;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout rather than the View declared by ViewBinding.
        return rootView;
    }

    public static FragmentHomeWorkCorrectionListBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root has no LayoutParams from a container until it is
        // added to one.
        return inflate(inflater, null, false);
    }

    public static FragmentHomeWorkCorrectionListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false returns the layout's own root while still generating
        // LayoutParams from parent.
        View root = inflater.inflate(R.layout.fragment_home_work_correction_list, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast in the return needs rootView to be a LinearLayout. It runs only after all five
     * lookups succeed. Lookups search the children of rootView, not rootView itself.
     */
    public static FragmentHomeWorkCorrectionListBinding bind(View rootView) {
        // Any missing view breaks out to the error below with its id.
        int id;
        missingId: {
            // id is assigned ahead of each lookup so that a break leaves the failing one in it. If
            // both rl_type_list and tv_revise_count are absent, only rl_type_list is named,
            // because it is checked first.
            id = R.id.cl_revise_top;
            // The lookup's result type follows this variable, so a view with this id but a
            // different class throws ClassCastException at this assignment instead of reaching the
            // error below.
            ConstraintLayout clReviseTop = ViewBindings.findChildViewById(rootView, id);
            if (clReviseTop == null) {
                break missingId;
            }

            id = R.id.mSwipeRefreshLayout;
            SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.rl_type_list;
            RecyclerView rlTypeList = ViewBindings.findChildViewById(rootView, id);
            if (rlTypeList == null) {
                break missingId;
            }

            id = R.id.tv_filter_revise_type;
            SuperTextView tvFilterReviseType = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterReviseType == null) {
                break missingId;
            }

            id = R.id.tv_revise_count;
            TextView tvReviseCount = ViewBindings.findChildViewById(rootView, id);
            if (tvReviseCount == null) {
                break missingId;
            }

            return new FragmentHomeWorkCorrectionListBinding((LinearLayout) rootView, clReviseTop,
                    mSwipeRefreshLayout, rlTypeList, tvFilterReviseType, tvReviseCount);
        }
        // Resolves id to its package-qualified name, such as one ending in ":id/tv_revise_count",
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
