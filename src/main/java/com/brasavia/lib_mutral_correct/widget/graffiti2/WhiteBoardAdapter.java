/*
 * Supplies a TouchView for each PageModel to a SlideSwitcher and reuses the passed view when there
 * is one. Each call resets zoom and pan, then binds the model, rotation, image, shared pen toolbar
 * and draw listener, and records the view as current. When the model asks for it, the images of
 * the pages on either side are preloaded through Glide.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

import android.view.View;

import com.bumptech.glide.Glide;
import com.brasavia.lib_mutral_correct.widget.SlideSwitcher;

import java.util.List;

public class WhiteBoardAdapter extends SlideSwitcher.BaseAssistant<PageModel> {

    private PenToolBar penToolBar;
    private TouchView mCurTouchView;
    /**
     * Stays null with the two-argument constructor and is passed to setOnDrawListener as it is.
     */
    private PaintView.OnDrawListener mDrawListener;

    public WhiteBoardAdapter(List<PageModel> pageModels, PenToolBar penToolBar) {
        super(pageModels);
        this.penToolBar = penToolBar;
    }

    public WhiteBoardAdapter(List<PageModel> pageModels, PenToolBar penToolBar, PaintView.OnDrawListener listener) {
        super(pageModels);
        this.penToolBar = penToolBar;
        mDrawListener = listener;
    }

    @Override
    public View getView(View convertView, PageModel pageModel) {
        TouchView touchView;
        if (convertView == null) {
            touchView = new TouchView(mContext, pageModel);
        } else {
            touchView = (TouchView) convertView;
        }
        // A reused view can still hold another page's zoom, pan and rotation, so reset runs before
        // the new page's values are applied.
        touchView.reset();
        touchView.setModel(pageModel);
        touchView.setRotate(pageModel.getRotate());
        touchView.setImage(pageModel.getPagePicPath());
        // Replaces the TouchView's built-in default pen settings with the shared toolbar.
        touchView.getPaintView().bindPenBarView(penToolBar);
        touchView.getPaintView().setOnDrawListener(mDrawListener);
        if (convertView != null) {
            touchView.invalidate();
        }
        // Whichever page getView built last becomes current, whether or not it is on screen.
        mCurTouchView = touchView;
        if (pageModel.isPrload()) {
            preLoad(pageModel);
        }
        return touchView;
    }

    public TouchView getCurTouchView() {
        return mCurTouchView;
    }


    private void preLoad(PageModel model) {
        int index = getAssistantPosition(model);
        // -1 means the model is not in the adapter's data, so there is nothing to preload.
        if (index == -1) {
            return;
        }
        // Bounds checks: at index 0 only index 1 is preloaded, and at the last index only the page
        // before it is.
        if (index > 0) {
            PageModel pageModel = getItem(index - 1);
            if (pageModel != null) {
                Glide.with(mContext).load(pageModel.getPagePicPath()).preload();
            }
        }
        if (index < getData().size() - 1) {
            PageModel pageModel = getItem(index + 1);
            if (pageModel != null) {
                Glide.with(mContext).load(pageModel.getPagePicPath()).preload();
            }
        }
    }
}
