// Stand-in for DanmakuFlameMaster 0.9 (master.flame.danmaku), written from this project's callers.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

/** Runs a frame action about 60 times a second on the main thread while started. */
public class DrawHandler extends Handler {

    /** Playback events of a DanmakuView. */
    public interface Callback {
        /** The view has loaded its parser; start() may be called now. */
        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        /** Nothing is left on screen or waiting. */
        void drawingFinished();
    }

    private static final int MSG_FRAME = 1;
    private static final long FRAME_MS = 16;

    private final Runnable frame;
    private boolean running;

    public DrawHandler(Runnable frame) {
        super(Looper.getMainLooper());
        this.frame = frame;
    }

    public void start() {
        if (!running) {
            running = true;
            sendEmptyMessage(MSG_FRAME);
        }
    }

    public void stop() {
        running = false;
        removeMessages(MSG_FRAME);
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_FRAME && running) {
            frame.run();
            sendEmptyMessageDelayed(MSG_FRAME, FRAME_MS);
        }
    }
}
