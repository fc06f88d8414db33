// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.view.View;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * Draws danmakus with Android views: a holder is created once, bound to each danmaku, measured,
 * laid out and drawn onto the danmaku canvas.
 */
public abstract class ViewCacheStuffer<VH extends ViewCacheStuffer.ViewHolder> {

    /** Called before a danmaku is drawn and after it is gone, for loading/releasing its resources. */
    public interface Proxy {
        void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread);

        void releaseResource(BaseDanmaku danmaku);
    }

    /** Holds the view of one danmaku layout. */
    public static class ViewHolder {
        protected final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    private VH holder;

    public abstract VH onCreateViewHolder(int viewType);

    public abstract void onBindViewHolder(int viewType, VH viewHolder, BaseDanmaku danmaku,
                                          AndroidDisplayer.DisplayerConfig config, TextPaint paint);

    private VH bind(BaseDanmaku danmaku, TextPaint paint, AndroidDisplayer.DisplayerConfig config) {
        if (holder == null) {
            holder = onCreateViewHolder(0);
        }
        config.applyPaint(danmaku, paint);
        onBindViewHolder(0, holder, danmaku, config, paint);
        View v = holder.itemView;
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(spec, spec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return holder;
    }

    /** Measures {@code danmaku} into its paintWidth/paintHeight. */
    public void measure(BaseDanmaku danmaku, TextPaint paint, AndroidDisplayer.DisplayerConfig config) {
        View v = bind(danmaku, paint, config).itemView;
        danmaku.paintWidth = v.getMeasuredWidth();
        danmaku.paintHeight = v.getMeasuredHeight();
    }

    /** Draws {@code danmaku} with its top-left corner at (left, top). */
    public void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top, TextPaint paint,
                            AndroidDisplayer.DisplayerConfig config) {
        View v = bind(danmaku, paint, config).itemView;
        canvas.save();
        canvas.translate(left, top);
        v.draw(canvas);
        canvas.restore();
    }
}
