// Stand-in for the Chivox evaluation SDK (com.chivox.aiengine), written from this project's callers.
// Plain stand-in: where the engine takes audio from. InnerRecorder records the microphone with
// the given sample size and rate and saves it as WAV in saveFile when one is set.
package com.chivox.aiengine;

import java.io.File;

public abstract class AudioSrc {

    public static class RecordParam {
        public int sampleBytes = 2;
        public int sampleRate = 16000;
        public File saveFile;
    }

    public static class InnerRecorder extends AudioSrc {
        public final RecordParam recordParam = new RecordParam();
    }
}
