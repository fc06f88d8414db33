/*
 * Holds one recorded stroke: its path, the paint it is drawn with, and whether pen or eraser made
 * it.
 */
package com.brasavia.PizhuAnswer;

import android.graphics.Paint;
import android.graphics.Path;

public class PaintPath {
    public enum PenMode {
        NONE,PEN,ERASER
    };

    Path path;
    Paint paint;
    PenMode mode;

    public PaintPath() {
    }

    public PaintPath(Path path, Paint paint, PenMode pen){
        this.path=path;
        this.paint=paint;
        this.mode=pen;
    }
}
