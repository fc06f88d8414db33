// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: the app-supplied presenter. The system pickers draw their own screens, so the
// only thing asked of it here is to show the picker's messages to the user.
package com.ypx.imagepicker.presenter;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {

    default void tip(Context context, String msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
