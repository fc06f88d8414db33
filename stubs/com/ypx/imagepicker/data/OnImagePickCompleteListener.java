// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: receives the picked items once the pick (and crop) is finished.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {
    void onImagePickComplete(ArrayList<ImageItem> items);
}
