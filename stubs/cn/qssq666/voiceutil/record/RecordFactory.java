// Stand-in for qssq666 voiceutil (cn.qssq666.voiceutil), written from this project's callers.
// Plain stand-in: hands out recorders and frees them.
package cn.qssq666.voiceutil.record;

public class RecordFactory {

    public static RecordManagerI getMp3RecordInstance() {
        return new MP3RecordManager();
    }

    /** Stops the recorder if it still records and drops its listeners. */
    public static void release(RecordManagerI recordManager) {
        if (recordManager == null) return;
        if (recordManager.isRecordIng()) recordManager.stopRecord();
        recordManager.setOnTimeOutStopListener(null);
        recordManager.setOnTimeSecondChanage(null);
        recordManager.setSoundAmplitudeListenr(null);
    }
}
