// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: collects pick options and starts the pick. Count, types, filtered types, the
// camera entry, video length, the shield list and earlier picks are applied to the system
// picker's result; column count, preview, landscape and auto-complete describe the real
// picker's screen and are kept only as settings.
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.PickerFragment;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public class MultiPickerBuilder {

    private final PickerFragment.Request mRequest = new PickerFragment.Request();
    private int mColumnCount = 4;
    private boolean mPreview;
    private boolean mLandscape;
    private boolean mSinglePickImageOrVideoType;
    private boolean mSinglePickAutoComplete;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        mRequest.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int count) {
        mRequest.maxCount = Math.max(1, count);
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        mColumnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        mRequest.mimeTypes = mimeTypes == null || mimeTypes.isEmpty() ? EnumSet.allOf(MimeType.class) : EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        mRequest.filterTypes.addAll(Arrays.asList(mimeTypes));
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        mRequest.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        mPreview = preview;
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long maxDurationMs) {
        mRequest.maxVideoDuration = maxDurationMs;
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean single) {
        mSinglePickImageOrVideoType = single;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        mSinglePickAutoComplete = autoComplete;
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<String> lastImageList) {
        mRequest.lastImages = lastImageList == null ? new ArrayList<>() : new ArrayList<>(lastImageList);
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<String> shieldList) {
        mRequest.shield = shieldList == null ? new ArrayList<>() : new ArrayList<>(shieldList);
        return this;
    }

    public MultiPickerBuilder setLandscapeMode(boolean landscape) {
        mLandscape = landscape;
        return this;
    }

    private CropConfig crop() {
        if (mRequest.cropConfig == null) mRequest.cropConfig = new CropConfig();
        return mRequest.cropConfig;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        crop().setCropRatio(x, y);
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        crop().saveInDCIM(saveInDCIM);
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        crop().setCropRectMargin(margin);
        return this;
    }

    public MultiPickerBuilder cropStyle(int style) {
        crop().setCropStyle(style);
        return this;
    }

    public MultiPickerBuilder cropGapBackgroundColor(int color) {
        crop().setCropGapBackgroundColor(color);
        return this;
    }

    /** Picks items and hands them to the listener. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        mRequest.mode = PickerFragment.MODE_PICK;
        mRequest.listener = listener;
        PickerFragment.start(activity, mRequest);
    }

    /** Picks one image, crops it and hands it to the listener. */
    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        crop();
        mRequest.mode = PickerFragment.MODE_PICK;
        mRequest.maxCount = 1;
        mRequest.listener = listener;
        PickerFragment.start(activity, mRequest);
    }
}
