/*
 * Shared pen settings: three stroke widths, six colours as hex strings, and the mode names that
 * PageModel compares against and WBPath uses as its default.
 */
package com.brasavia.classroom.common.view.graffiti;

public class PenConstant {
    //小
    public static final int SMALL = 6;
    //中
    public static final int MIDDLE = 8;
    //大
    public static final int LARGE = 10;

    public static final String BLACK = "#000000";

    public static final String WHITE = "#ffffff";

    public static final String RED = "#FF5c5c";

    public static final String YELLOW = "#ffb128";

    public static final String GREEN = "#2ac61e";

    public static final String BLUE = "#4683ff";

    /**
     * Modes are matched with equals, so stored penMode values must use exactly these strings.
     */
    public static final String PEN = "pen";

    public static final String ERASER = "eraser";

    public static final String NONE = "none";
}
