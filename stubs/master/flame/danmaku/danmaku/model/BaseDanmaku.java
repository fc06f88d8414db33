// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model;

import android.graphics.Color;

import java.util.concurrent.atomic.AtomicLong;

/** One danmaku (bullet comment): what to show, when (ms on the view's timer) and how it moves. */
public class BaseDanmaku {

    /** Scrolls from right to left across the view. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays centred at the top for a while. */
    public static final int TYPE_FIX_TOP = 5;

    private static final AtomicLong SERIAL = new AtomicLong();

    private final int type;
    private long time;
    /** Creation order, used to keep danmakus with the same time apart. */
    public final long serial = SERIAL.incrementAndGet();

    /** Text drawn when no cache stuffer is set. */
    public CharSequence text;
    /** Caller's payload, e.g. for a ViewCacheStuffer to bind. */
    public Object obj;
    /** Above 0: shown even when no free line is found. */
    public byte priority;
    /** Live danmakus are the ones sent while watching. */
    public boolean isLive;
    public float textSize = -1;
    public int textColor = Color.WHITE;
    /** Measured size in pixels, filled in when it is first drawn. */
    public float paintWidth = -1;
    public float paintHeight = -1;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }
}
