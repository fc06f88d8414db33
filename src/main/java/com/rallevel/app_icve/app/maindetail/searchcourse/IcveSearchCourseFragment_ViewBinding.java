/*
 * Connects the fragment's three annotated view fields to views in its inflated layout. The
 * constructor looks each one up by id and fails if a view is absent or has another type. unbind
 * nulls the fields so the fragment keeps no views after its layout is gone.
 */
package com.rallevel.app_icve.app.maindetail.searchcourse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveSearchCourseFragment_ViewBinding implements Unbinder {
    private IcveSearchCourseFragment target;

    public IcveSearchCourseFragment_ViewBinding(IcveSearchCourseFragment target, View source) {
        this.target = target;

        target.mFilterEdit = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mFilterEdit'", EditText.class);
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IcveSearchCourseFragment target = this.target;
        // A null target means unbind already ran once, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFilterEdit = null;
        target.mRvList = null;
        target.mRefresh = null;
    }
}
