// Stand-in for XXPermissions (com.hjq.permissions), written from this project's callers.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permission request:
 * {@code XXPermissions.with(activity).permission(perms).unchecked().interceptor(i).request(callback)}.
 * Permissions already granted are reported at once; the rest are asked from the system. The
 * callback (through the interceptor) gets onGranted for the granted ones and onDenied for the
 * denied ones, with never = true when one of them may no longer be asked for.
 */
public final class XXPermissions {

    private static final String TAG = "XXPermissions";

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private IPermissionInterceptor interceptor;
    private boolean checkManifest = true;

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String[] permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                if (p != null && !this.permissions.contains(p)) {
                    this.permissions.add(p);
                }
            }
        }
        return this;
    }

    /** Skips the debug-build check that every requested permission is declared in the manifest. */
    public XXPermissions unchecked() {
        checkManifest = false;
        return this;
    }

    public XXPermissions interceptor(@Nullable IPermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final IPermissionInterceptor hook = interceptor != null ? interceptor : new IPermissionInterceptor() {
        };
        final List<String> all = Collections.unmodifiableList(new ArrayList<>(permissions));
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            Log.w(TAG, "request needs a running Activity, got " + context);
            hook.deniedPermissions(activity, all, all, false, callback);
            return;
        }
        if (checkManifest) {
            checkDeclared(activity, all);
        }
        final List<String> missing = new ArrayList<>();
        for (String p : all) {
            // Every permission here, special ones such as SYSTEM_ALERT_WINDOW or
            // MANAGE_EXTERNAL_STORAGE included, is checked with checkSelfPermission and requested
            // as a normal runtime permission. XXPermissions itself checks and requests those
            // special permissions through their system settings screens.
            if (!isGranted(activity, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    hook.grantedPermissions(activity, all, all, true, callback);
                }
            });
            return;
        }
        PermissionFragment.launch(activity, missing.toArray(new String[0]), new PermissionFragment.ResultListener() {
            @Override
            public void onResult(String[] asked, int[] grantResults) {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String p : all) {
                    if (isGranted(activity, p)) {
                        granted.add(p);
                    } else {
                        denied.add(p);
                    }
                }
                if (denied.isEmpty()) {
                    hook.grantedPermissions(activity, all, granted, true, callback);
                    return;
                }
                if (!granted.isEmpty()) {
                    hook.grantedPermissions(activity, all, granted, false, callback);
                }
                boolean never = false;
                if (Build.VERSION.SDK_INT >= 23) {
                    for (String p : denied) {
                        if (!activity.shouldShowRequestPermissionRationale(p)) {
                            never = true;
                            break;
                        }
                    }
                }
                hook.deniedPermissions(activity, all, denied, never, callback);
            }
        });
    }

    public static boolean isGranted(@Nullable Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    private static Activity findActivity(@Nullable Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /** In debuggable builds, a permission missing from the manifest is a programming error. */
    private static void checkDeclared(Context context, List<String> permissions) {
        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            List<String> declared = info.requestedPermissions == null
                    ? Collections.<String>emptyList() : Arrays.asList(info.requestedPermissions);
            for (String p : permissions) {
                if (!declared.contains(p)) {
                    throw new IllegalStateException(p + " is not declared in AndroidManifest.xml");
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot read the manifest", e);
        }
    }
}
