// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: one picked item; path is a file path or a content:// URI, cropUrl the cropped
// copy when the pick was cropped.
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private final String path;
    private final String cropUrl;

    public ImageItem(String path, String cropUrl) {
        this.path = path;
        this.cropUrl = cropUrl;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }
}
