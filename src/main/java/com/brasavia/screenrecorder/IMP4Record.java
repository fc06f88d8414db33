package com.brasavia.screenrecorder;

/**
 * One MP4 screen recording tied to a work id (see InkMP4Recorder.getInstance).
 */
public interface IMP4Record {
    /**
     * Asks for the screen-capture permission; with isStart true the recording starts as soon as
     * it is granted.
     */
    Boolean initRecording(Boolean isStart);

    void startRecording();

    void pauseRecording();

    void resumeRecording();

    void stopRecording();

    /**
     * Counts one more pen stroke; the recording starts on the first.
     */
    void addRecordTick();

    Boolean existMP4File();

    /**
     * Path of the recorded file, or "" when there is none.
     */
    String getMP4File();

    void deleteMP4File();
}
