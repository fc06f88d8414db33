/*
 * Holds the protocol-version flag read by ParamCommand. setClassVersion marks the protocol old
 * unless it is given a non-empty header, and stores the raw value in the CLASSROOM preferences.
 * isOldVersion returns only the in-memory flag, which starts true each time the process starts.
 */
package com.brasavia.lib_websocket.util;

import com.drabelia.mkbase.utils.SPUtils;

public class ClassRoomUtils {
    public static boolean isOld = true;

    public static void setClassVersion(String headerVersion) {
        if (headerVersion == null) {
            isOld = true;
        } else {
            isOld = headerVersion.isEmpty();
        }
        SPUtils.getInstance("CLASSROOM").put("classVersion", headerVersion);
    }

    public static String getClassVersion(){
        return SPUtils.getInstance("CLASSROOM").getString("classVersion", "");
    }

    public static Boolean isOldVersion(){
        return isOld;
    }
}
