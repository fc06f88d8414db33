/*
 * Keeps answer-sheet state in static fields shared across the process. The list holds one
 * BeanAnswerSheet per added id, in the order added, each with a done flag, and a separate unique
 * id sits beside it. contains and indexOf find entries through BeanAnswerSheet.equals on a newly
 * built bean.
 */
package com.rallevel.app_icve.app.maindetail.coursedetail.homework.answersheet;

import java.util.ArrayList;

public class AnswerSheet {
    public final static ArrayList<BeanAnswerSheet> mAnswerSheets = new ArrayList<>();
    private static String mUniqueId;

    public static void addAnswerSheets(String id) {
        // An id that contains already matches is not added again.
        if (!mAnswerSheets.contains(new BeanAnswerSheet(id)))
            mAnswerSheets.add(new BeanAnswerSheet(id));
    }

    public static String getUniqueId() {
        return mUniqueId;
    }

    public static void setUniqueId(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public static void setAnswerIsDone(String id) {
        BeanAnswerSheet bean = new BeanAnswerSheet(id);
        int i = mAnswerSheets.indexOf(bean);
        if (i != -1) {
            mAnswerSheets.get(i).setDo(true);
        }
    }

    /**
     * The entry stays in the list and only its done flag is cleared. An id that is not found is
     * ignored.
     */
    public static void removeAnswerSheets(String id) {
        BeanAnswerSheet bean = new BeanAnswerSheet(id);
        int i = mAnswerSheets.indexOf(bean);
        if (i != -1) {
            mAnswerSheets.get(i).setDo(false);
        }
    }

    public static void clearAnswerSheets() {
        mAnswerSheets.clear();
        // The unique id is also cleared, so getUniqueId returns null until it is set again.
        mUniqueId = null;
    }
}
