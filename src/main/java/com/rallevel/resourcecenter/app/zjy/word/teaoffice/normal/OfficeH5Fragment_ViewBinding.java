/*
 * Binds OfficeH5Fragment's page_left, page_right and fullscreen views into its fields. Clicks on
 * each are routed to onViewClicked through a debounced listener, and unbind clears the fields and
 * listeners. Binding throws if any of the three ids is missing from the layout.
 */
package com.rallevel.resourcecenter.app.zjy.word.teaoffice.normal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallevel.resourcecenter.R;

public class OfficeH5Fragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then refuses a second call.
     */
    private OfficeH5Fragment target;

    /**
     * Held so unbind can remove the listeners it attached.
     */
    private View viewPageLeft;
    private View viewPageRight;
    private View viewFullscreen;

    public OfficeH5Fragment_ViewBinding(final OfficeH5Fragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.page_left, "field 'pageLeft' and method 'onViewClicked'");
        target.pageLeft = Utils.castView(view, R.id.page_left, "field 'pageLeft'", RelativeLayout.class);
        viewPageLeft = view;
        // All three listeners forward the clicked view itself, so the fragment tells them apart by
        // id. Rapid repeat taps are suppressed by the debouncing base class.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.page_right, "field 'pageRight' and method 'onViewClicked'");
        target.pageRight = Utils.castView(view, R.id.page_right, "field 'pageRight'", RelativeLayout.class);
        viewPageRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fullscreen, "field 'fullscreen' and method 'onViewClicked'");
        target.fullscreen = Utils.castView(view, R.id.fullscreen, "field 'fullscreen'", TextView.class);
        viewFullscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OfficeH5Fragment target = this.target;
        // The target is nulled before the fields are cleared, so a repeated call fails at this
        // check instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pageLeft = null;
        target.pageRight = null;
        target.fullscreen = null;

        viewPageLeft.setOnClickListener(null);
        viewPageLeft = null;
        viewPageRight.setOnClickListener(null);
        viewPageRight = null;
        viewFullscreen.setOnClickListener(null);
        viewFullscreen = null;
    }
}
