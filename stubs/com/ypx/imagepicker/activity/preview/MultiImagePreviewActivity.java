// Stand-in for YImagePicker (com.ypx.imagepicker), written from this project's callers.
// Plain stand-in: the real picker's preview screen. The project only tests for it (instanceof);
// picks here go through the system's pickers, so no screen of this type opens.
package com.ypx.imagepicker.activity.preview;

import android.app.Activity;

public class MultiImagePreviewActivity extends Activity {
}
