// Stand-in for qssq666 voiceutil (cn.qssq666.voiceutil), written from this project's callers.
// Plain stand-in: a voice recorder with a time limit, a per-second time callback (milliseconds
// recorded so far) and a loudness level callback (0-7).
package cn.qssq666.voiceutil.record;

import java.io.File;
import java.io.IOException;

public interface RecordManagerI {

    interface OnTimeOutStopListener {
        void onStop();
    }

    interface OnTimeSecondChanage {
        void onSecondChnage(int millisecond);
    }

    interface SoundAmplitudeListenr {
        void amplitude(int level);
    }

    /** Creates the output file and starts recording, stopping by itself after maxSeconds. */
    void startRecordCreateFile(int maxSeconds) throws IOException;

    void stopRecord();

    boolean isRecordIng();

    /** Whole seconds recorded. */
    int getCurrenttime();

    File getFile();

    void setOnTimeOutStopListener(OnTimeOutStopListener listener);

    void setOnTimeSecondChanage(OnTimeSecondChanage listener);

    void setSoundAmplitudeListenr(SoundAmplitudeListenr listener);
}
