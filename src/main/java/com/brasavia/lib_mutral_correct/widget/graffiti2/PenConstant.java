/*
 * Defines the pen mode strings, colour strings and stroke widths used by the drawing widgets, plus
 * conversions between them and small integer type codes.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

public class PenConstant {
    public static final String NONE = "none";
    public static final String PEN = "pen";
    public static final String ERASER = "eraser";//橡皮
    public static final String ALLOW = "allow";//箭头

    public static final String RED = "#FF5c5c";
    public static final String BLUE = "#4683ff";
    public static final String YELLOW = "#ffb128";
    public static final String BLACK = "#000000";
    public static final String WHITE = "#ffffff";
    public static final String GREEN = "#00CAAF";//绿色

    public static final int SMALL = 4;
    public static final int MIDDLE = 8;
    public static final int LARGE = 12;


    public static int transColorStr2Type(String colorStr) {
        // Matching is exact and case-sensitive, so only BLUE and YELLOW get their own codes.
        // "#4683FF" and RED both map to 1, and a null string throws NullPointerException.
        switch (colorStr) {
            case BLUE:
                return 2;
            case YELLOW:
                return 3;
            default:
                return 1;
        }
    }

    public static String transColorType2Str(int colorType) {
        switch (colorType) {
            case 2:
                return BLUE;
            case 3:
                return YELLOW;
            default:
                return RED;
        }
    }

    /**
     * Type 2 gives 4, type 4 gives 12, and any other type gives 8. transWidth2SizeType reverses
     * this, but types 1 and 3 both come back as 3.
     */
    public static int transSizeType2Width(int sizeType) {
        switch (sizeType) {
            case 2:
                return SMALL;
            case 4:
                return LARGE;
            default:
                return MIDDLE;
        }
    }

    public static int transWidth2SizeType(int sizeWidth) {
        switch (sizeWidth) {
            case SMALL:
                return 2;
            case LARGE:
                return 4;
            default:
                return 3;
        }
    }
}
