// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/** A view that shows danmakus. */
public interface IDanmakuView {

    /** Clicks on the view; return true to consume. */
    interface OnDanmakuClickListener {
        /** {@code danmakus}: the danmakus under the finger. */
        boolean onDanmakuClick(IDanmakus danmakus);

        boolean onDanmakuLongClick(IDanmakus danmakus);

        /** A click where there is no danmaku. */
        boolean onViewClick(IDanmakuView view);
    }

    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    void start();

    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void clear();

    void clearDanmakusOnScreen();

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);
}
