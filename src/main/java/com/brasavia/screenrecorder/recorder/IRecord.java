package com.brasavia.screenrecorder.recorder;

import android.media.projection.MediaProjection;

/**
 * A screen recorder driven by RecorderInterface.
 */
public interface IRecord {
    /**
     * @param mediaProjection the granted screen capture
     * @param path            output MP4 file
     */
    void start(MediaProjection mediaProjection, String path);

    void stop();

    void pause();

    void resume();
}
