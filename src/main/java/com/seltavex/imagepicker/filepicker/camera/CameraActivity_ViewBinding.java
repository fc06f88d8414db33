/*
 * Connects CameraActivity to its layout. The constructor stores the jcamera view in
 * target.jCameraView and gives the out view a debounced click listener that calls onViewClicked.
 * unbind reverses both steps.
 */
package com.seltavex.imagepicker.filepicker.camera;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltavex.cameralibrary.newview.TakeCameraView;
import com.seltavex.imagepicker.R;

public class CameraActivity_ViewBinding implements Unbinder {
    private CameraActivity target;

    private View outView;

    public CameraActivity_ViewBinding(CameraActivity target) {
        // Uses the window's decor view as the root when looking up the views.
        this(target, target.getWindow().getDecorView());
    }

    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcamera, "field 'jCameraView'", TakeCameraView.class);
        view = Utils.findRequiredView(source, R.id.out, "method 'onViewClicked'");
        outView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CameraActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws instead of clearing
        // the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jCameraView = null;

        outView.setOnClickListener(null);
        outView = null;
    }
}
