/*
 * Saves and reads one Boolean in the SPUtils store named by CORRECT_KEY under the key
 * "ISLANDSCPE", so getCorrectKey returns what saveCorrectKey last stored.
 */
package com.brasavia.lib_mutral_correct.mark.model;

import com.drabelia.mkbase.utils.SPUtils;

public class CorrectKeyBoardHelper {
    private static String CORRECT_KEY = "CORRECT_KEY";

    public static void saveCorrectKey(Boolean isLandscape) {
        SPUtils.getInstance(CORRECT_KEY).put("ISLANDSCPE", isLandscape);
    }

    public static Boolean getCorrectKey() {
        return SPUtils.getInstance(CORRECT_KEY).getBoolean("ISLANDSCPE");
    }
}
