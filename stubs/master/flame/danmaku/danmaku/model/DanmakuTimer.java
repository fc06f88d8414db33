// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.danmaku.model;

/** Playback clock of a DanmakuView, in milliseconds since start(). */
public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long delta = curr - currMillisecond;
        currMillisecond = curr;
        return delta;
    }
}
