/*
 * Holds a pen color and thickness as ints, plus an optional colorValue string. The two-argument
 * constructor leaves colorValue null, while the three-argument one sets it.
 */
package com.brasavia.pptAssistant.connect.msg;

public class PenStatusMsg {
    public int color;
    public int thickness;
    public String colorValue;

    public PenStatusMsg(int color, int thickness) {
        this.color = color;
        this.thickness = thickness;
    }

    public PenStatusMsg(int color, int thickness, String colorValue) {
        this.color = color;
        this.thickness = thickness;
        this.colorValue = colorValue;
    }
}
