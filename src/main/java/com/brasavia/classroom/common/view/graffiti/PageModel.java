/*
 * Holds the state of one whiteboard page: a picture path, a note, the list of strokes drawn on it,
 * and the current pen colour, mode and width. The stroke list is created once and returned by
 * reference, so callers add and remove strokes directly on this page. The mode checks compare
 * penMode with the PenConstant strings.
 */
package com.brasavia.classroom.common.view.graffiti;

import java.util.ArrayList;
import java.util.List;

public class PageModel {
    //每个页面的文件路径
    private String mPagePicPath;
    private String mPageNote;
    private List<WBPath> mStrokes = new ArrayList<>();
    private String penColor;
    private String penMode; //笔类型 pen-画笔;eraser-橡皮擦;none-无操作
    private int penWidth; //画笔尺寸

    public String getPagePicPath() {
        return mPagePicPath;
    }

    public void setPagePicPath(String mPagePicPath) {
        this.mPagePicPath = mPagePicPath;
    }

    public String getPageNote() {
        return mPageNote;
    }

    public void setPageNote(String mPageNote) {
        this.mPageNote = mPageNote;
    }

    /**
     * Returns the internal list itself, so any change a caller makes to it changes this page's
     * strokes.
     */
    public List<WBPath> getWBPath() {
        return mStrokes;
    }

    public String getPenColor() {
        return penColor;
    }

    public void setPenColor(String penColor) {
        this.penColor = penColor;
    }

    public String getPenMode() {
        return penMode;
    }

    public void setPenMode(String penMode) {
        this.penMode = penMode;
    }

    public int getPenWidth() {
        return penWidth;
    }

    public void setPenWidth(int penWidth) {
        this.penWidth = penWidth;
    }

    /**
     * Each mode check is false while penMode is null, so a page whose mode was never set is in
     * none of the three modes.
     */
    public boolean isNone() {
        return penMode != null && PenConstant.NONE.equals(penMode);
    }

    public boolean isPen() {
        return penMode != null && PenConstant.PEN.equals(penMode);
    }

    public boolean isEraser() {
        return penMode != null && PenConstant.ERASER.equals(penMode);
    }
}
