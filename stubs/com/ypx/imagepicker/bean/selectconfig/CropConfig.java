// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: how a picked photo is cropped. The crop is made automatically: the largest
// centred area of the given ratio (0:0 keeps the whole photo), round when circle is set with the
// gap colour around it. Margin and style describe the crop screen of the real picker and are kept
// only as settings here.
package com.ypx.imagepicker.bean.selectconfig;

import java.io.Serializable;

public class CropConfig implements Serializable {

    private int cropRatioX;
    private int cropRatioY;
    private int cropRectMargin;
    private boolean saveInDCIM;
    private boolean circle;
    private int cropStyle;
    private int cropGapBackgroundColor;

    public void setCropRatio(int x, int y) {
        cropRatioX = x;
        cropRatioY = y;
    }

    public void setCropRectMargin(int margin) {
        cropRectMargin = margin;
    }

    public void saveInDCIM(boolean saveInDCIM) {
        this.saveInDCIM = saveInDCIM;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }

    public void setCropStyle(int cropStyle) {
        this.cropStyle = cropStyle;
    }

    public void setCropGapBackgroundColor(int color) {
        cropGapBackgroundColor = color;
    }

    public int getCropRatioX() {
        return cropRatioX;
    }

    public int getCropRatioY() {
        return cropRatioY;
    }

    public boolean isSaveInDCIM() {
        return saveInDCIM;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getCropGapBackgroundColor() {
        return cropGapBackgroundColor;
    }
}
