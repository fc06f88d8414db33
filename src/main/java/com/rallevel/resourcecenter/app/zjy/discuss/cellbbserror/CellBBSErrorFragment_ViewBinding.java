/*
 * Connects CellBBSErrorFragment's view fields to views in its layout and sends clicks on the mark
 * icon to OnclickView. The constructor looks up each view by id through Utils, which fails when a
 * required view is missing or has the wrong type. unbind clears those fields and the click
 * listener so the fragment stops holding them.
 */
package com.rallevel.resourcecenter.app.zjy.discuss.cellbbserror;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinono.widget.ninegridnew.NineGridView;
import com.rallevel.resourcecenter.R;
import com.seltavex.compentservice.widget.RichTextView;

public class CellBBSErrorFragment_ViewBinding implements Unbinder {
    private CellBBSErrorFragment target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View viewMarkScore;

    public CellBBSErrorFragment_ViewBinding(final CellBBSErrorFragment target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_mark_score, "field 'mIvMarkScore' and method 'OnclickView'");
        target.mIvMarkScore = Utils.castView(view, R.id.iv_mark_score, "field 'mIvMarkScore'", ImageView.class);
        viewMarkScore = view;
        // The debouncing listener filters repeated taps in quick succession, so a double tap does
        // not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnclickView(clicked);
            }
        });
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", RichTextView.class);
        target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'mImageLayout'", NineGridView.class);
    }

    @Override
    public void unbind() {
        CellBBSErrorFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mIvMarkScore = null;
        target.mTvScore = null;
        target.mTvContent = null;
        target.mImageLayout = null;

        viewMarkScore.setOnClickListener(null);
        viewMarkScore = null;
    }
}
