/*
 * Looks up tv_content and lv_annex in the inflated view and stores them, cast to HtmlView and
 * LinearLayout, in the fragment's fields. unbind nulls both fields and clears the target, so a
 * second unbind throws IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.graphic;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.nineGrid.HtmlView;
import com.rallevel.resourcecenter.R;

public class GraphicFragment_ViewBinding implements Unbinder {
    private GraphicFragment target;

    public GraphicFragment_ViewBinding(GraphicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", HtmlView.class);
        target.mLvAnnex = Utils.findRequiredViewAsType(source, R.id.lv_annex, "field 'mLvAnnex'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GraphicFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mLvAnnex = null;
    }
}
