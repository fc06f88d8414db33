package com.sybelio.library.engine.record;

/**
 * Outcome of a recording task: finished, failed with a status, and the volume while recording.
 */
public interface IYQRecordObserver {
    void onRecordCompleted();

    void onRecordError(RecordStatusCode errorMessage);

    void onRecordVolume(int volume);
}
