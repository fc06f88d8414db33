/*
 * Carries one drawing touch sample: a target string, an int state code, x and y narrowed from
 * double to float, an eraser flag and a thickness. getAction converts the state code into a
 * MotionEvent action constant.
 */
package com.brasavia.pptAssistant.connect.msg;

import android.view.MotionEvent;

public class DrawMsg {

    private int action;
    public String target;
    public int state;

    public float x;
    public float y;
    public int isHandEraser;
    public int thickness;

    public DrawMsg(String target, int state, double x, double y,int isHandEraser,int thickness) {
        this.target = target;
        this.state = state;
        // The double-to-float casts can drop precision for very large or very fine coordinates.
        this.x = (float) x;
        this.y = (float) y;
        this.isHandEraser=isHandEraser;
        this.thickness=thickness;
    }

    public int getAction() {
        // The codes map as 1 to ACTION_DOWN, 2 to ACTION_MOVE and 3 to ACTION_UP. Any other value,
        // such as 0 or 4, falls through to ACTION_CANCEL.
        if (state == 1) {
            return MotionEvent.ACTION_DOWN;
        } else if (state == 2) {
            return MotionEvent.ACTION_MOVE;
        } else if (state == 3) {
            return MotionEvent.ACTION_UP;
        }
        return MotionEvent.ACTION_CANCEL;
    }
}
