// Stand-in for the support library's ActivityCompat, which the served arouter-api 1.5.2 calls when navigation()
// starts an activity (an AndroidX build maps it to androidx.core.app.ActivityCompat with Jetifier, which this Maven
// build lacks): the two calls hand on to AndroidX's.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
