/*
 * Fills the fragment's nine view fields by looking up each resource id in the source view and
 * casting the result to the field's type. Every lookup is required, so a missing or wrongly typed
 * view fails at bind time, and the quoted field name appears in the error. unbind sets the same
 * fields and the stored target back to null, and calling it a second time throws
 * IllegalStateException.
 */
package com.rallevel.resourcecenter.app.zjy.blackboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinono.widget.other.OnTouchRelativeLayout;
import com.drabelia.c30Online.screen.widge.PaintViewSected;
import com.rallevel.resourcecenter.R;
import com.drabelia.c30Online.screen.widge.ImagePaintView;

public class BlackBoardFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private BlackBoardFragment target;

    @UiThread
    public BlackBoardFragment_ViewBinding(BlackBoardFragment target, View source) {
        this.target = target;

        // The ids here must match the @BindView ids on the fragment's fields; the quoted name is
        // used only in the error message.
        target.paintView = Utils.findRequiredViewAsType(source, R.id.whiteBoardView, "field 'paintView'", ImagePaintView.class);
        target.mPen = Utils.findRequiredViewAsType(source, R.id.pen, "field 'mPen'", PaintViewSected.class);
        target.mEraser = Utils.findRequiredViewAsType(source, R.id.eraser, "field 'mEraser'", PaintViewSected.class);
        target.mAddPhoto = Utils.findRequiredViewAsType(source, R.id.addPhoto, "field 'mAddPhoto'", PaintViewSected.class);
        target.mEsc = Utils.findRequiredViewAsType(source, R.id.esc, "field 'mEsc'", PaintViewSected.class);
        target.mRotate = Utils.findRequiredViewAsType(source, R.id.rotate, "field 'mRotate'", PaintViewSected.class);
        target.mSave = Utils.findRequiredViewAsType(source, R.id.save, "field 'mSave'", PaintViewSected.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_docConsol, "field 'mTitleLayout'", OnTouchRelativeLayout.class);
        target.mLiImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mLiImgBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BlackBoardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind hit the exception above.
        this.target = null;

        target.paintView = null;
        target.mPen = null;
        target.mEraser = null;
        target.mAddPhoto = null;
        target.mEsc = null;
        target.mRotate = null;
        target.mSave = null;
        target.mTitleLayout = null;
        target.mLiImgBack = null;
    }
}
