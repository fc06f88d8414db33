// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview), written from this project's callers.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An ImageView with pinch zoom, double-tap zoom, panning and rotation (see {@link PhotoViewAttacher}). */
public class PhotoView extends AppCompatImageView {

    private PhotoViewAttacher attacher;
    private ScaleType pendingScaleType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attacher = new PhotoViewAttacher(this);
        if (pendingScaleType != null) {
            attacher.setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    public void setRotationTo(float degrees) {
        attacher.setRotationTo(degrees);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            // Called by the ImageView constructor for android:scaleType; applied once attached.
            if (scaleType != ScaleType.MATRIX) {
                pendingScaleType = scaleType;
            }
            super.setScaleType(ScaleType.MATRIX);
        } else {
            // A MATRIX scale type is ignored here, both on this path and through the attacher.
            // PhotoView instead throws IllegalStateException for it, including for
            // android:scaleType="matrix" given in XML.
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public ScaleType getScaleType() {
        return attacher == null ? super.getScaleType() : attacher.getScaleType();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }
}
