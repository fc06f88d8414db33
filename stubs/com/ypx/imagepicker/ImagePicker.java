// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: entry points for picking from the gallery and for taking photos, done with the
// system's pickers and camera app.
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public class ImagePicker {

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Takes a photo with the camera app. imageName names the saved file (a time stamp when null);
     * with isCopyInDCIM the photo stays in the gallery, otherwise it is moved into the app's files.
     */
    public static void takePhoto(Activity activity, String imageName, boolean isCopyInDCIM, OnImagePickCompleteListener listener) {
        PickerFragment.Request r = new PickerFragment.Request();
        r.mode = PickerFragment.MODE_TAKE_PHOTO;
        r.imageName = imageName;
        r.copyInDCIM = isCopyInDCIM;
        r.listener = listener;
        PickerFragment.start(activity, r);
    }

    /** Takes a photo with the camera app and crops it as cropConfig says. */
    public static void takePhotoAndCrop(Activity activity, IPickerPresenter presenter, CropConfig cropConfig, OnImagePickCompleteListener listener) {
        PickerFragment.Request r = new PickerFragment.Request();
        r.mode = PickerFragment.MODE_TAKE_PHOTO;
        r.presenter = presenter;
        r.cropConfig = cropConfig == null ? new CropConfig() : cropConfig;
        r.listener = listener;
        PickerFragment.start(activity, r);
    }
}
