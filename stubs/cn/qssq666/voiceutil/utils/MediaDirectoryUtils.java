// Stand-in for qssq666 voiceutil (cn.qssq666.voiceutil), written from this project's callers.
// Plain stand-in: the app tells the recorders where to put their files.
package cn.qssq666.voiceutil.utils;

import java.io.File;

public class MediaDirectoryUtils {

    public interface MediaManagerProvider {
        File getTempCachePcmFileName();

        File getTempCacheWavFileName();

        File getTempAACFileName();

        File getTempAmrFileName();

        File getTempMp3FileName();

        File getCachePath();

        String productFileName(String postfix);
    }

    private static MediaManagerProvider sProvider;

    public static void setMediaManagerProvider(MediaManagerProvider provider) {
        sProvider = provider;
    }

    public static MediaManagerProvider getMediaManagerProvider() {
        return sProvider;
    }
}
