// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), written from this project's callers.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Tap on the photo; x and y are fractions (0..1) of the displayed image's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
