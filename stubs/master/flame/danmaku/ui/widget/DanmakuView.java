// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.ViewCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Shows danmakus over its area: each one appears when the view's timer reaches its time; scrolling
 * ones move from the right edge to the left on a free line, top ones stay centred for a while.
 * The timer runs from start() while the view is shown.
 */
public class DanmakuView extends View implements IDanmakuView {

    private static final float DEFAULT_TEXT_SP = 16f;
    private static final float LINE_SPACING_DP = 4f;

    /** Where and since when a danmaku is on screen. */
    private static final class Placement {
        long startTime;
        int line;
        float x;
        float y;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final master.flame.danmaku.danmaku.model.DanmakuTimer timer =
            new master.flame.danmaku.danmaku.model.DanmakuTimer();
    /**
     * Frames and the Callback calls made from them run on the main thread here; the library's
     * DanmakuView runs its DrawHandler on a separate HandlerThread, so updateTimer arrives off the
     * main thread there.
     */
    private final DrawHandler drawHandler = new DrawHandler(this::onFrame);
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint fpsPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final Map<BaseDanmaku, Placement> onScreen = new LinkedHashMap<>();
    private final Map<BaseDanmaku, Bitmap> bitmapCache = new HashMap<>();
    private final Map<Long, BaseDanmaku> lastOnLine = new HashMap<>();
    private final GestureDetector gestureDetector;
    private final float lineSpacing;

    private DanmakuContext config;
    private IDanmakus danmakus = new Danmakus();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private boolean started;
    private boolean showFps;
    private boolean drawingCacheEnabled;
    private boolean finishedReported;
    private boolean touchOnDanmaku;
    private long playStartUptime;
    private float slotHeight;
    private long lastFrameUptime;
    private float fps;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineSpacing = LINE_SPACING_DP * getResources().getDisplayMetrics().density;
        fpsPaint.setColor(Color.RED);
        fpsPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                IDanmakus hits = hitTest(e.getX(), e.getY());
                if (clickListener == null) {
                    return false;
                }
                return hits.isEmpty() ? clickListener.onViewClick(DanmakuView.this)
                        : clickListener.onDanmakuClick(hits);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                IDanmakus hits = hitTest(e.getX(), e.getY());
                if (clickListener != null && !hits.isEmpty()) {
                    clickListener.onDanmakuLongClick(hits);
                }
            }
        });
    }

    // ------------------------------------------------------------------ IDanmakuView

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        config = context;
        config.getDisplayerConfig().defaultTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SP, getResources().getDisplayMetrics());
        danmakus = new Danmakus(Danmakus.ST_BY_TIME, context.isDuplicateMergingEnabled(),
                context.getBaseComparator());
        if (parser != null) {
            parser.setConfig(context);
            IDanmakus initial = parser.getDanmakus();
            if (initial != null) {
                for (BaseDanmaku d : initial.toList()) {
                    danmakus.addItem(d);
                }
            }
        }
        prepared = true;
        mainHandler.post(() -> {
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public void start() {
        started = true;
        finishedReported = false;
        updateRunning();
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        if (item == null) {
            return;
        }
        // This stub accepts items even before prepare(), but prepare() replaces the list, so such
        // items are dropped then; the library's view ignores addDanmaku until it has been
        // prepared.
        danmakus.addItem(item);
        finishedReported = false;
        invalidate();
    }

    @Override
    public long getCurrentTime() {
        if (drawHandler.isRunning()) {
            return SystemClock.uptimeMillis() - playStartUptime;
        }
        return timer.currMillisecond;
    }

    /** Removes every danmaku, shown or waiting. */
    @Override
    public void clear() {
        for (BaseDanmaku d : danmakus.toList()) {
            release(d);
        }
        danmakus.clear();
        onScreen.clear();
        lastOnLine.clear();
        invalidate();
    }

    /** Removes the danmakus currently on screen; waiting ones still come. */
    @Override
    public void clearDanmakusOnScreen() {
        for (BaseDanmaku d : onScreen.keySet()) {
            danmakus.removeItem(d);
            release(d);
        }
        onScreen.clear();
        lastOnLine.clear();
        invalidate();
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    public void showFPS(boolean show) {
        showFps = show;
        invalidate();
    }

    /** Renders each danmaku to a bitmap once instead of on every frame. */
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
        if (!enable) {
            for (Bitmap b : bitmapCache.values()) {
                b.recycle();
            }
            bitmapCache.clear();
        }
    }

    // ------------------------------------------------------------------ timing

    private void onFrame() {
        long now = SystemClock.uptimeMillis();
        if (lastFrameUptime > 0 && now > lastFrameUptime) {
            fps = fps * 0.9f + (1000f / (now - lastFrameUptime)) * 0.1f;
        }
        lastFrameUptime = now;
        timer.update(now - playStartUptime);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        invalidate();
    }

    private void updateRunning() {
        boolean shouldRun = started && prepared && isAttachedToWindow() && isShown();
        if (shouldRun && !drawHandler.isRunning()) {
            // Continue the timer from where it stopped.
            playStartUptime = SystemClock.uptimeMillis() - timer.currMillisecond;
            lastFrameUptime = 0;
            drawHandler.start();
        } else if (!shouldRun && drawHandler.isRunning()) {
            timer.update(SystemClock.uptimeMillis() - playStartUptime);
            drawHandler.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawHandler.stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        updateRunning();
    }

    // ------------------------------------------------------------------ drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || config == null) {
            return;
        }
        long now = timer.currMillisecond;
        for (BaseDanmaku d : danmakus.toList()) {
            Placement p = onScreen.get(d);
            long duration = config.getDuration(d.getType());
            if (p == null) {
                if (d.getTime() > now) {
                    break; // sorted by time: the rest are not due yet
                }
                if (now - d.getTime() > duration) {
                    danmakus.removeItem(d); // too late to show
                    release(d);
                    continue;
                }
                if (!d.isMeasured()) {
                    measure(d);
                }
                p = place(d, now);
                if (p == null) {
                    continue; // waits for a free line
                }
                onScreen.put(d, p);
                if (config.getCacheStufferProxy() != null) {
                    config.getCacheStufferProxy().prepareDrawing(d, false);
                }
                if (callback != null) {
                    callback.danmakuShown(d);
                }
            }
            float progress = (now - p.startTime) / (float) duration;
            if (progress > 1f) {
                release(d);
                onScreen.remove(d);
                danmakus.removeItem(d);
                continue;
            }
            int width = getWidth();
            if (d.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
                p.x = width - progress * (width + d.paintWidth);
            } else {
                p.x = (width - d.paintWidth) / 2f;
            }
            p.y = getPaddingTop() + p.line * slotHeight + (slotHeight - lineSpacing - d.paintHeight) / 2f;
            drawDanmaku(canvas, d, p.x, p.y);
        }
        if (danmakus.isEmpty() && started && !finishedReported) {
            finishedReported = true;
            if (callback != null) {
                callback.drawingFinished();
            }
        }
        if (showFps) {
            canvas.drawText(String.format("FPS: %.1f", fps), getPaddingLeft() + 8,
                    getHeight() - getPaddingBottom() - 8, fpsPaint);
        }
    }

    private void measure(BaseDanmaku d) {
        ViewCacheStuffer<?> stuffer = config.getCacheStuffer();
        if (stuffer != null) {
            stuffer.measure(d, paint, config.getDisplayerConfig());
        } else {
            AndroidDisplayer.measureText(d, paint, config.getDisplayerConfig());
        }
        slotHeight = Math.max(slotHeight, d.paintHeight + lineSpacing);
    }

    /** Finds a line for {@code d}; null when it has to wait. */
    private Placement place(BaseDanmaku d, long now) {
        int type = d.getType();
        int fit = slotHeight <= 0 ? 1
                : Math.max(1, (int) ((getHeight() - getPaddingTop() - getPaddingBottom()) / slotHeight));
        int lines = Math.min(config.getMaximumLines(type), fit);
        int chosen = -1;
        int fallback = 0;
        float fallbackRoom = -Float.MAX_VALUE;
        for (int line = 0; line < lines; line++) {
            BaseDanmaku last = lastOnLine.get(key(type, line));
            Placement lp = last == null ? null : onScreen.get(last);
            if (lp == null) {
                chosen = line;
                break;
            }
            float room = type == BaseDanmaku.TYPE_SCROLL_RL ? getWidth() - (lp.x + last.paintWidth) : -1;
            if (type == BaseDanmaku.TYPE_SCROLL_RL && fitsBehind(d, last, lp, now)) {
                chosen = line;
                break;
            }
            if (room > fallbackRoom) {
                fallbackRoom = room;
                fallback = line;
            }
        }
        if (chosen < 0) {
            if (config.isPreventOverlapping(type) && d.priority <= 0) {
                return null;
            }
            chosen = fallback;
        }
        Placement p = new Placement();
        p.startTime = now;
        p.line = chosen;
        lastOnLine.put(key(type, chosen), d);
        return p;
    }

    /** Whether a new scrolling danmaku can start behind {@code last} without running into it. */
    private boolean fitsBehind(BaseDanmaku d, BaseDanmaku last, Placement lp, long now) {
        float width = getWidth();
        float gap = width - (lp.x + last.paintWidth);
        if (gap < lineSpacing * 4) {
            return false;
        }
        float duration = config.getDuration(BaseDanmaku.TYPE_SCROLL_RL);
        float vNew = (width + d.paintWidth) / duration;
        float vOld = (width + last.paintWidth) / duration;
        if (vNew <= vOld) {
            return true;
        }
        float catchUp = gap / (vNew - vOld);
        float oldLeaves = (lp.x + last.paintWidth) / vOld;
        return catchUp >= oldLeaves;
    }

    private static long key(int type, int line) {
        return ((long) type << 32) | line;
    }

    private void drawDanmaku(Canvas canvas, BaseDanmaku d, float x, float y) {
        if (drawingCacheEnabled && d.paintWidth >= 1 && d.paintHeight >= 1) {
            Bitmap bitmap = bitmapCache.get(d);
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap((int) Math.ceil(d.paintWidth), (int) Math.ceil(d.paintHeight),
                        Bitmap.Config.ARGB_8888);
                render(new Canvas(bitmap), d, 0, 0);
                bitmapCache.put(d, bitmap);
            }
            canvas.drawBitmap(bitmap, x, y, null);
        } else {
            render(canvas, d, x, y);
        }
    }

    private void render(Canvas canvas, BaseDanmaku d, float x, float y) {
        ViewCacheStuffer<?> stuffer = config.getCacheStuffer();
        if (stuffer != null) {
            stuffer.drawDanmaku(d, canvas, x, y, paint, config.getDisplayerConfig());
        } else {
            AndroidDisplayer.drawText(d, canvas, x, y, paint, config.getDisplayerConfig());
        }
    }

    private void release(BaseDanmaku d) {
        Bitmap b = bitmapCache.remove(d);
        if (b != null) {
            b.recycle();
        }
        if (config != null && config.getCacheStufferProxy() != null && onScreen.containsKey(d)) {
            config.getCacheStufferProxy().releaseResource(d);
        }
        Iterator<Map.Entry<Long, BaseDanmaku>> it = lastOnLine.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == d) {
                it.remove();
            }
        }
    }

    // ------------------------------------------------------------------ touch

    private IDanmakus hitTest(float x, float y) {
        Danmakus hits = new Danmakus(Danmakus.ST_BY_LIST, false, null);
        RectF rect = new RectF();
        for (Map.Entry<BaseDanmaku, Placement> e : onScreen.entrySet()) {
            BaseDanmaku d = e.getKey();
            Placement p = e.getValue();
            rect.set(p.x, p.y, p.x + d.paintWidth, p.y + d.paintHeight);
            if (rect.contains(x, y)) {
                hits.addItem(d);
            }
        }
        return hits;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (clickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchOnDanmaku = !hitTest(event.getX(), event.getY()).isEmpty();
        }
        if (touchOnDanmaku) {
            gestureDetector.onTouchEvent(event);
            return true;
        }
        // Not on a danmaku: only a clickable view takes the touch (and reports a view click).
        boolean handled = super.onTouchEvent(event);
        if (handled && event.getActionMasked() == MotionEvent.ACTION_UP) {
            clickListener.onViewClick(this);
        }
        return handled;
    }
}
