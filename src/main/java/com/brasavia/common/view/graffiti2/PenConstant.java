/*
 * Holds tool names, hex colour strings, stroke widths and shape names for graffiti drawing, and
 * converts integer type codes to and from those colours and widths.
 */
package com.brasavia.common.view.graffiti2;

public class PenConstant {

    public static final String PEN = "pen";
    public static final String ERASER = "eraser";

    public static final String RED = "#E12719";
    public static final String BLUE = "#4683ff";
    public static final String YELLOW = "#ffb128";
    public static final String WHITE = "#ffffff";
    public static final String BLACK = "#112211";
    public static final String GREEN = "#009d04";

    public static final int SMALL = 4;
    public static final int MIDDLE = 8;
    public static final int LARGE = 12;

    public static final int FINE = 2;

    public static final String CHECK = "check";
    public static final String CROSS = "cross";
    public static final String ALLOW = "allow";
    public static final String CIRCLE = "circle";

    public static final String NONE = "none";

    /**
     * Codes 2 to 6 pick a colour; any other code, 1 included, falls back to RED.
     */
    public static String transColorType2Str(int colorType) {
        switch (colorType) {
            case 2:
                return BLUE;
            case 3:
                return YELLOW;
            case 4:
                return WHITE;
            case 5:
                return BLACK;
            case 6:
                return GREEN;
            default:
                return RED;
        }
    }

    /**
     * Matching is exact and case-sensitive on the hex text, so "#4683FF" is not BLUE and gives 1;
     * a null string throws NullPointerException from the String switch.
     */
    public static int transColorStr2Type(String colorType) {
        switch (colorType) {
            case BLUE:
                return 2;
            case YELLOW:
                return 3;
            case WHITE:
                return 4;
            case BLACK:
                return 5;
            case GREEN:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Codes 1 and 2 both give SMALL and 4 gives LARGE; 3 and any other code give MIDDLE.
     */
    public static int transSizeType2Width(int sizeType) {
        switch (sizeType) {
            case 1:
            case 2:
                return SMALL;
            case 4:
                return LARGE;
            default:
                return MIDDLE;
        }
    }

    /**
     * Type 1 becomes width 4 and comes back as 2; FINE and any unlisted width map to 3.
     */
    public static int transWidth2SizeType(int width) {
        switch (width) {
            case SMALL:
                return 2;
            case LARGE:
                return 4;
            default:
                return 3;
        }
    }
}
