// Stand-in for WheelView (com.contrarywind), written from this project's callers.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical picker wheel: draws the adapter's items with the selected one in the middle between
 * two lines, scrolls by drag and fling and always settles on an item.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;
    private static final int CENTER_COLOR = 0xFF2A2A2A;
    private static final int OUTER_COLOR = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private final float itemHeight;

    private WheelAdapter<?> adapter;
    private boolean cyclic = true;
    /** Scroll position in pixels; item i is centred when scrollOffset == i * itemHeight. */
    private float scrollOffset;
    private VelocityTracker velocityTracker;
    private float lastY;
    private float downY;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's WheelView, which reads its text size and colours from its own XML
     * attributes, this stub passes attrs only to View and always uses 18sp text with the fixed
     * colours above.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        centerPaint.setColor(CENTER_COLOR);
        centerPaint.setTextSize(textSize);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(OUTER_COLOR);
        outerPaint.setTextSize(textSize);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(DIVIDER_COLOR);
        dividerPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = textSize * 2.4f;
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        scroller.forceFinished(true);
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        centerPaint.setTypeface(typeface);
        outerPaint.setTypeface(typeface);
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        scrollOffset = currentItem * itemHeight;
        invalidate();
    }

    /** Index of the item in the middle of the wheel. */
    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(scrollOffset / itemHeight);
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float half = itemHeight / 2f;
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, dividerPaint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, dividerPaint);

        int count = count();
        if (count == 0) {
            return;
        }
        int first = (int) Math.floor(scrollOffset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        int last = first + VISIBLE_ITEMS + 2;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (cyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float itemCenter = centerY + i * itemHeight - scrollOffset;
            float distance = Math.abs(itemCenter - centerY);
            float maxDistance = itemHeight * (VISIBLE_ITEMS / 2f);
            if (distance > maxDistance + itemHeight) {
                continue;
            }
            Paint paint = distance < half ? centerPaint : outerPaint;
            float fade = Math.max(0f, 1f - distance / (maxDistance + itemHeight));
            paint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
            float scale = 1f - 0.2f * Math.min(1f, distance / maxDistance);
            canvas.save();
            canvas.scale(scale, scale, centerX, itemCenter);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = itemCenter - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(textOf(adapter.getItem(index)), centerX, baseline, paint);
            canvas.restore();
        }
    }

    /**
     * This stub draws every item with toString(). The library's WheelView takes the text from
     * getPickerViewText() when an item implements IPickerViewData.
     */
    private static String textOf(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = downY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollOffset = clamp(scrollOffset + (lastY - y));
                    invalidate();
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float vy = velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFlingVelocity) {
                        int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                        int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((count() - 1) * itemHeight);
                        scroller.fling(0, (int) scrollOffset, 0, (int) -vy, 0, 0, min, max);
                        postInvalidateOnAnimation();
                    } else {
                        snap();
                    }
                } else {
                    // A tap above or below the middle brings that item to the middle.
                    float centerY = getHeight() / 2f;
                    int steps = Math.round((event.getY() - centerY) / itemHeight);
                    float target = clamp((Math.round(scrollOffset / itemHeight) + steps) * itemHeight);
                    scroller.startScroll(0, (int) scrollOffset, 0, (int) (target - scrollOffset), 250);
                    postInvalidateOnAnimation();
                }
                recycleTracker();
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                snap();
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        dragging = false;
    }

    private float clamp(float offset) {
        if (cyclic) {
            return offset;
        }
        float max = Math.max(0, (count() - 1) * itemHeight);
        return Math.max(0, Math.min(max, offset));
    }

    private void snap() {
        float target = clamp(Math.round(scrollOffset / itemHeight) * itemHeight);
        int dy = (int) (target - scrollOffset);
        if (dy != 0) {
            scroller.startScroll(0, (int) scrollOffset, 0, dy, 200);
            postInvalidateOnAnimation();
        } else {
            scrollOffset = target;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollOffset = clamp(scroller.getCurrY());
            if (scroller.isFinished()) {
                // When the wheel settles here, no listener is told. The library's WheelView calls
                // its OnItemSelectedListener once scrolling stops.
                snap();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
