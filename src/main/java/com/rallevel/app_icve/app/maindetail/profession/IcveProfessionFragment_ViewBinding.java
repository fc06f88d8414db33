/*
 * Binds IcveProfessionFragment's annotated views for ButterKnife. The constructor finds each view
 * in source, casts it, assigns it to the fragment's field, and wires the back and search views to
 * onViewClicked. unbind reverses this by nulling the fields and detaching both click listeners. It
 * clears target first, so a second call throws IllegalStateException instead of failing on null
 * views.
 */
package com.rallevel.app_icve.app.maindetail.profession;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.app_icve.R;

public class IcveProfessionFragment_ViewBinding implements Unbinder {
    private IcveProfessionFragment target;
    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View ivSearchView;
    private View tvBackView;


    public IcveProfessionFragment_ViewBinding(final IcveProfessionFragment target, View source) {
        this.target = target;
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        // iv_search is both a field and a click target, so it is found once, cast for the field,
        // and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolTitle = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'toolTitle'", TextView.class);
        target.recycleSearch = Utils.findRequiredViewAsType(source, R.id.recycle_search, "field 'recycleSearch'", RecyclerView.class);
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
        // tv_back has no field on the fragment, only the click binding.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Reading target into a local before nulling the field keeps it usable for clearing the
        // views below.
        IcveProfessionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRvList = null;
        target.mRefresh = null;
        target.etSearch = null;
        target.ivSearch = null;
        target.toolTitle = null;
        target.recycleSearch = null;
        target.llSearch = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;

    }
}
