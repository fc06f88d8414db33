/*
 * Formats a count of seconds as clock text: timeConversion gives hours, minutes and seconds, and
 * timeConversion2 gives minutes and seconds, each field zero-padded to at least two digits.
 */
package com.brasavia.word.utils;

public class ToolUtils {

    /**
     * Hours stay "00" below 3600. At 3600 or more, the hour count is padded to two digits and the
     * remainder is split into minutes and seconds: 3725 gives 1 hour with 125 left, so "01:02:05".
     * 100 hours or more print three hour digits.
     */
    public static String timeConversion(int totalTime){
        String hs = "00";
        String ms = "0";
        String ss = "0";
        int dstime, dshour;
        if (totalTime >= 3600) {
            dshour =  totalTime / 3600; // 小时
            dstime = totalTime % 3600;
            if (dstime != 0) {
                if (dstime >= 60) {
                    ms = String.valueOf(dstime / 60); // 分钟
                    ss = String.valueOf(dstime % 60); // 秒
                    if (ss.equals("0")) {
                        ss = "0";
                    }
                } else {
                    ss = String.valueOf(dstime);
                }
            } else {
                ms = "0";
                ss = "0";
            }
            if (dshour < 10) {
                hs = "0" + dshour;
            } else {
                hs = String.valueOf(dshour);
            }
        } else {
            ms = totalTime / 60 + "";
            ss = totalTime % 60 + "";
            if (ss.equals("0")) {
                ss = "0";
            }
        }

        if (Integer.valueOf(ms) < 10) {
            ms = "0" + ms;
        }

        if (Integer.valueOf(ss) < 10) {
            ss = "0" + ss;
        }

        return hs + ":" + ms + ":" + ss;
    }

    /**
     * Minutes are not capped at 59, so 3725 gives "62:05" and 125 gives "02:05".
     */
    public static String timeConversion2(int totalTime) {
        String ms = "";
        String ss = "";
        int dstime;
        if (totalTime >= 60) {
            dstime = totalTime / 60; // 分钟
            ss = String.valueOf(totalTime % 60); // 秒

        } else {
            ss = String.valueOf(totalTime);
            dstime = 0;
        }

        if (dstime < 10) {
            ms = "0" + dstime;
        } else {
            ms = String.valueOf(dstime);
        }

        if (Integer.valueOf(ss) < 10) {
            ss = "0" + ss;
        }
        return ms + ":" + ss;
    }

}
