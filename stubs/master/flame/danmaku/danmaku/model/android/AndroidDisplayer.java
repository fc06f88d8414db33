// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/** Draws plain-text danmakus; its DisplayerConfig holds the paint settings passed to stuffers. */
public class AndroidDisplayer {

    /** Text effects, set through DanmakuContext#setDanmakuStyle. */
    public static class DisplayerConfig {
        public static final int STYLE_NONE = 0;
        public static final int STYLE_SHADOW = 1;
        public static final int STYLE_STROKE = 2;

        public int style = STYLE_NONE;
        public float styleValue = 3f;
        public float scaleTextSize = 1f;
        public float defaultTextSize;

        /** Sets up {@code paint} for drawing {@code danmaku}'s text. */
        public void applyPaint(BaseDanmaku danmaku, TextPaint paint) {
            float size = danmaku.textSize > 0 ? danmaku.textSize : defaultTextSize;
            paint.setTextSize(size * scaleTextSize);
            paint.setColor(danmaku.textColor);
            paint.setStyle(Paint.Style.FILL);
            // Only shadow (1) and stroke (2) are drawn here; any other style, including the
            // library's projection style (3), gives plain filled text.
            if (style == STYLE_SHADOW) {
                paint.setShadowLayer(styleValue, 0, 0, Color.BLACK);
            } else {
                paint.clearShadowLayer();
            }
        }
    }

    private AndroidDisplayer() {
    }

    /** Measures a text danmaku into paintWidth/paintHeight. */
    public static void measureText(BaseDanmaku danmaku, TextPaint paint, DisplayerConfig config) {
        config.applyPaint(danmaku, paint);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float pad = config.style == DisplayerConfig.STYLE_STROKE ? config.styleValue * 2 : 0;
        danmaku.paintWidth = paint.measureText(text) + pad;
        danmaku.paintHeight = fm.descent - fm.ascent + pad;
    }

    /** Draws a text danmaku with its top-left corner at (left, top). */
    public static void drawText(BaseDanmaku danmaku, Canvas canvas, float left, float top,
                                TextPaint paint, DisplayerConfig config) {
        config.applyPaint(danmaku, paint);
        String text = danmaku.text == null ? "" : danmaku.text.toString();
        float pad = config.style == DisplayerConfig.STYLE_STROKE ? config.styleValue : 0;
        float baseline = top + pad - paint.getFontMetrics().ascent;
        if (config.style == DisplayerConfig.STYLE_STROKE) {
            int color = paint.getColor();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(config.styleValue);
            paint.setColor(Color.BLACK);
            canvas.drawText(text, left + pad, baseline, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
        }
        canvas.drawText(text, left + pad, baseline, paint);
    }
}
