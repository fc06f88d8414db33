// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: the real picker's own screen. The project only tests for it (instanceof); picks
// here go through the system's pickers from a headless fragment, so no screen of this type opens.
package com.ypx.imagepicker.activity.multi;

import android.app.Activity;

public class MultiImagePickerActivity extends Activity {
}
