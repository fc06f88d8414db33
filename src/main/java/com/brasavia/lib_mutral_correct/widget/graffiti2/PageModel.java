/*
 * Keeps the state of one page: the live list of strokes drawn on it, and the pen mode, colour and
 * width that PaintView copies in from the toolbar on each touch. It also holds the page's picture
 * path and its image-loading options. A page with no picture path counts as a whiteboard.
 * whiteBroadColor is set only by the int constructor or its setter.
 */
package com.brasavia.lib_mutral_correct.widget.graffiti2;

import android.text.TextUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;
import java.util.List;

public class PageModel {
    /**
     * getWBPath returns this list as it is, so PaintView adds, hides and clears strokes directly
     * in it and they stay with the page.
     */
    private List<DPath> mStrokes;
    private String mPageNote;
    private String mPagePicPath;
    /**
     * Kept as a colour string. PaintView passes it to Color.parseColor when a stroke starts, so it
     * must be in a format that method accepts, such as a PenConstant value like "#4683ff";
     * otherwise an IllegalArgumentException is thrown.
     */
    private String penColor;
    private String penMode;
    private int penWidth;
    private int whiteBroadColor;
    private boolean outBitmap = true;//是否需要资源原图（true表示需要）
    /**
     * Glide disk cache strategy, which caches everything by default.
     */
    private DiskCacheStrategy mDiskCacheStrategy = DiskCacheStrategy.ALL;
    private boolean origin = false;
    private boolean bZoomMode;
    private float rotate;
    private boolean prload = true;//是否优先加载本地图片(本地有了就不再加载网络的，无论是缩略图还是原图)

    public PageModel() {
        mStrokes = new ArrayList<DPath>();
    }

    public PageModel(int colorRes) {
        mStrokes = new ArrayList<DPath>();
        whiteBroadColor = colorRes;
    }

    public PageModel(boolean bZoomMode) {
        mStrokes = new ArrayList<DPath>();
        this.bZoomMode = bZoomMode;
    }

    public String getPagePicPath() {
        return mPagePicPath;
    }

    public void setPagePicPath(String pagePicPath) {
        mPagePicPath = pagePicPath;
    }

    public String getPageNote() {
        return mPageNote;
    }

    public void setPageNote(String pageNote) {
        mPageNote = pageNote;
    }

    public List<DPath> getWBPath() {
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
     * Each mode check compares against a constant with equals, so a null mode makes all three
     * checks false.
     */
    public boolean isNone() {
        return PenConstant.NONE.equals(penMode);
    }

    public boolean isPen() {
        return PenConstant.PEN.equals(penMode);
    }

    public boolean isEraser() {
        return PenConstant.ERASER.equals(penMode);
    }

    public boolean isZoomMode() {
        return bZoomMode;
    }

    public void setZoomMode(boolean isZoomMode) {
        this.bZoomMode = isZoomMode;
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public boolean isWhiteBoard() {
        // True when the picture path is null or empty.
        return TextUtils.isEmpty(mPagePicPath);
    }

    public boolean isOutBitmap() {
        return outBitmap;
    }

    public void setOutBitmap(boolean outBitmap) {
        this.outBitmap = outBitmap;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return mDiskCacheStrategy;
    }

    public void setDiskCacheStrategy(DiskCacheStrategy mDiskCacheStrategy) {
        this.mDiskCacheStrategy = mDiskCacheStrategy;
    }

    public boolean isOrigin() {
        return origin;
    }

    public void setOrigin(boolean origin) {
        this.origin = origin;
    }

    public boolean isPrload() {
        return prload;
    }

    public void setPrload(boolean prload) {
        this.prload = prload;
    }

    public int getWhiteBroadColor() {
        return whiteBroadColor;
    }

    public void setWhiteBroadColor(int whiteBroadColor) {
        this.whiteBroadColor = whiteBroadColor;
    }
}
