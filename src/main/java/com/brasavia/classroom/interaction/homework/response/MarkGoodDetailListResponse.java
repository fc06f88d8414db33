/*
 * Public-field holder for a list of GoodStudent id and name pairs; the list starts empty, not
 * null.
 */
package com.brasavia.classroom.interaction.homework.response;

import java.util.ArrayList;
import java.util.List;

public class MarkGoodDetailListResponse {
    public List<GoodStudent> data = new ArrayList<>();

    public static class GoodStudent {

        public String stuId;
        public String stuName;
    }
}
