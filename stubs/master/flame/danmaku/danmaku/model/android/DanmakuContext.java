// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model.android;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/** Settings shared by a DanmakuView and its parser. */
public class DanmakuContext {

    /** Base duration of a danmaku on screen, multiplied by the scroll speed factor. */
    public static final long BASE_DURATION = 3800;

    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();

    private final AndroidDisplayer.DisplayerConfig displayerConfig = new AndroidDisplayer.DisplayerConfig();
    private boolean duplicateMergingEnabled;
    private float scrollSpeedFactor = 1f;
    private ViewCacheStuffer<?> cacheStuffer;
    private ViewCacheStuffer.Proxy cacheStufferProxy;
    private final Map<Integer, Integer> maximumLines = new HashMap<>();
    private final Map<Integer, Boolean> preventOverlapping = new HashMap<>();
    private final Comparator<BaseDanmaku> baseComparator = (a, b) -> {
        int c = Long.compare(a.getTime(), b.getTime());
        return c != 0 ? c : Long.compare(a.serial, b.serial);
    };

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /**
     * Text effect for plain-text danmakus: 0 none, 1 shadow, 2 stroke; the optional value is the
     * shadow radius or stroke width.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        displayerConfig.style = style;
        if (values != null && values.length > 0) {
            displayerConfig.styleValue = values[0];
        }
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        duplicateMergingEnabled = enabled;
        return this;
    }

    public boolean isDuplicateMergingEnabled() {
        return duplicateMergingEnabled;
    }

    /** Larger values make danmakus stay longer, i.e. scroll slower. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor <= 0 ? 1f : factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        displayerConfig.scaleTextSize = scale;
        return this;
    }

    /** Views to draw danmakus with; the proxy may be null. */
    public DanmakuContext setCacheStuffer(ViewCacheStuffer<?> stuffer, ViewCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheStufferProxy = proxy;
        return this;
    }

    /** Maximum number of lines per danmaku type; absent means as many as fit. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        maximumLines.clear();
        if (maxLines != null) {
            maximumLines.putAll(maxLines);
        }
        return this;
    }

    /** Per danmaku type: true keeps danmakus on a line from overlapping (they wait for room). */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> prevent) {
        preventOverlapping.clear();
        if (prevent != null) {
            preventOverlapping.putAll(prevent);
        }
        return this;
    }

    public Comparator<BaseDanmaku> getBaseComparator() {
        return baseComparator;
    }

    public AndroidDisplayer.DisplayerConfig getDisplayerConfig() {
        return displayerConfig;
    }

    public ViewCacheStuffer<?> getCacheStuffer() {
        return cacheStuffer;
    }

    public ViewCacheStuffer.Proxy getCacheStufferProxy() {
        return cacheStufferProxy;
    }

    public int getMaximumLines(int type) {
        Integer max = maximumLines.get(type);
        return max == null ? Integer.MAX_VALUE : max;
    }

    public boolean isPreventOverlapping(int type) {
        Boolean prevent = preventOverlapping.get(type);
        return prevent != null && prevent;
    }

    /** How long a danmaku of the given type stays on screen. */
    public long getDuration(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL) {
            return (long) (BASE_DURATION * scrollSpeedFactor);
        }
        return BASE_DURATION;
    }
}
