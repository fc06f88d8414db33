package com.brasavia.screenrecorder.util;

/**
 * Where the current recording is written: RECORDER_DIR + "/" + TITLE + ".mp4".
 */
public class RecordVariable {
    /** Folder of the recorded videos. */
    public static String RECORDER_DIR = "";
    /** File name (without ".mp4") of the current recording. */
    public static String TITLE = "";
}
