/*
 * Shows a dimmed overlay with a rounded hole over the builder's target view and lays each
 * component's view beside that hole. show builds a new MaskView, inflates one view per component
 * and adds the mask full size to the activity's decor view, then calls onShown. A tap anywhere on
 * the mask dismisses it, which removes it and calls onDismiss. The MaskView keeps components in
 * the order their views were added, so child i is placed by component i. The hole is recomputed on
 * each layout from window coordinates, with the padding included.
 */
package com.dranenia.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen overlay over an activity: it dims everything except a (rounded) hole around the
 * target view, shows the components' views beside the hole and goes away on a tap.
 */
public class Guide {

    private final GuideBuilder builder;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Puts the overlay on top of the activity's window content. */
    public void show(Activity activity) {
        // A show while the mask is attached does nothing, so onShown fires once per showing.
        if (maskView != null && maskView.getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            maskView.addComponent(view, component);
        }
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        decor.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    /** Removes the overlay; does nothing when it is not showing. */
    public void dismiss() {
        // A dismiss before show, or a second dismiss, returns early, so onDismiss fires at most
        // once per showing.
        if (maskView == null || maskView.getParent() == null) {
            return;
        }
        ((ViewGroup) maskView.getParent()).removeView(maskView);
        // Dropping the reference lets the next show build a new mask with newly inflated component
        // views.
        maskView = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    @SuppressLint("ViewConstructor")
    private class MaskView extends ViewGroup {

        /**
         * The CLEAR mode makes drawing with this paint erase pixels on the layer instead of
         * painting them.
         */
        private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF targetRect = new RectF();
        private final List<Component> components = new ArrayList<>();
        /**
         * A reused buffer for getLocationInWindow, filled first for the target and then for the
         * mask itself.
         */
        private final int[] location = new int[2];

        MaskView(Context context) {
            super(context);
            eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            // A ViewGroup skips onDraw by default, and without this the dim and the hole would not
            // be drawn.
            setWillNotDraw(false);
            // Clickable so the mask takes touches outside the component views instead of passing
            // them to the activity below.
            setClickable(true);
        }

        /**
         * The component and its view are added at the same index, and onLayout relies on child i
         * matching component i.
         */
        void addComponent(View view, Component component) {
            components.add(component);
            addView(view);
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width, height);
            // Children get at most the mask's size and pick their own wrap-content size within it.
            measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        }

        /** The target's bounds in this view's coordinates, grown by the padding. */
        private void updateTargetRect() {
            View target = builder.targetView;
            target.getLocationInWindow(location);
            int targetX = location[0];
            int targetY = location[1];
            getLocationInWindow(location);
            // Subtracting the mask's window position gives mask coordinates. For example, a target
            // at (100, 300), a mask at (0, 50) and padding 8 give left 92 and top 242. A 200 by 40
            // target then gives right 308 and bottom 298.
            float left = targetX - location[0] - builder.padding;
            float top = targetY - location[1] - builder.padding;
            targetRect.set(left, top,
                    left + target.getWidth() + 2 * builder.padding,
                    top + target.getHeight() + 2 * builder.padding);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            updateTargetRect();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                // Left and right anchors put the view outside that edge and use the fit position
                // vertically. Top and bottom anchors put it above or below the hole and fit
                // horizontally. Any unknown anchor is placed as bottom.
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = targetRect.left - w;
                        y = alongVertical(component.getFitPosition(), h);
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = targetRect.right;
                        y = alongVertical(component.getFitPosition(), h);
                        break;
                    case Component.ANCHOR_TOP:
                        x = alongHorizontal(component.getFitPosition(), w);
                        y = targetRect.top - h;
                        break;
                    case Component.ANCHOR_OVER:
                        // OVER centres the view on the hole and ignores the fit position.
                        x = targetRect.centerX() - w / 2f;
                        y = targetRect.centerY() - h / 2f;
                        break;
                    case Component.ANCHOR_BOTTOM:
                    default:
                        x = alongHorizontal(component.getFitPosition(), w);
                        y = targetRect.bottom;
                        break;
                }
                // Offsets are added after rounding, so they move the view by whole pixels. For
                // example, x of 91.6 with an xOffset of 10 gives left 102.
                int left = Math.round(x) + component.getXOffset();
                int top = Math.round(y) + component.getYOffset();
                child.layout(left, top, left + w, top + h);
            }
        }

        /**
         * FIT_START and FIT_END align to the hole's left or right edge, and any other value,
         * FIT_CENTER included, centres. For a hole from 92 to 308 and a width of 100, these give
         * 92, 208 and 150.
         */
        private float alongHorizontal(int fit, int width) {
            if (fit == Component.FIT_START) {
                return targetRect.left;
            } else if (fit == Component.FIT_END) {
                return targetRect.right - width;
            }
            return targetRect.centerX() - width / 2f;
        }

        /**
         * The same choice along the vertical axis, using the hole's top and bottom edges.
         */
        private float alongVertical(int fit, int height) {
            if (fit == Component.FIT_START) {
                return targetRect.top;
            } else if (fit == Component.FIT_END) {
                return targetRect.bottom - height;
            }
            return targetRect.centerY() - height / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Dim on an offscreen layer so the cleared hole shows the screen below.
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            // alpha is the dim's opacity on Color.argb's 0 to 255 scale. The rounded rect drawn
            // next clears that area of the layer.
            canvas.drawColor(Color.argb(builder.alpha, 0, 0, 0));
            canvas.drawRoundRect(targetRect, builder.corner, builder.corner, eraser);
            // Restoring composites the layer, hole included, over what lies below. The component
            // views are drawn after onDraw, so they sit above the dim.
            canvas.restoreToCount(saved);
        }
    }
}
