package com.brasavia.word.swipelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 左滑露出菜单的列表项布局：第一个子 View 是菜单（靠右摆放、画在下层），其余子 View 为内容，
 * 左滑时内容跟随手指移动，松手后按滑过的距离展开或收起。
 */
public class SwipeLayout extends FrameLayout {
    private static final int ANIM_DURATION = 200;

    private final int touchSlop;
    private boolean swipeEnable = true;
    private float downX;
    private float downY;
    private float startOffset;
    private float offset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            quickClose();
        }
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    /**
     * 不带动画立即收起菜单
     */
    public void quickClose() {
        dragging = false;
        applyOffset(0);
    }

    public void close() {
        animateTo(0);
    }

    public void open() {
        animateTo(-menuWidth());
    }

    public boolean isOpen() {
        return offset != 0;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = menu();
        if (menu != null) {
            int w = menu.getMeasuredWidth();
            menu.layout(getWidth() - getPaddingRight() - w, menu.getTop(), getWidth() - getPaddingRight(), menu.getBottom());
        }
        applyOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menu() == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menu() == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    applyOffset(Math.max(-menuWidth(), Math.min(0, startOffset + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    animateTo(offset < -menuWidth() / 2f ? -menuWidth() : 0);
                    return true;
                }
                if (isOpen()) {
                    close();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void animateTo(float target) {
        View menu = menu();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menu) {
                child.animate().translationX(target).setDuration(ANIM_DURATION).start();
            }
        }
        offset = target;
    }

    private void applyOffset(float value) {
        offset = value;
        View menu = menu();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != menu) {
                child.animate().cancel();
                child.setTranslationX(value);
            }
        }
    }
}
