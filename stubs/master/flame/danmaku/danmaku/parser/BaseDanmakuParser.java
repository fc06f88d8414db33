// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

/** Supplies the danmakus a view starts with; subclasses implement parse(). */
public abstract class BaseDanmakuParser {

    protected DanmakuContext mContext;
    private IDanmakus mDanmakus;

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    /** The parsed danmakus; parse() runs once. */
    public IDanmakus getDanmakus() {
        if (mDanmakus == null) {
            mDanmakus = parse();
        }
        return mDanmakus;
    }

    protected abstract IDanmakus parse();
}
