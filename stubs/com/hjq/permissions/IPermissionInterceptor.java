// Stand-in for XXPermissions (com.hjq.permissions), written from this project's callers.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Sits between the system result and the caller's {@link OnPermissionCallback}, e.g. to explain a
 * denial. The defaults pass the result straight on.
 */
public interface IPermissionInterceptor {

    default void grantedPermissions(Activity activity, List<String> allPermissions,
                                    List<String> grantedPermissions, boolean all,
                                    OnPermissionCallback callback) {
        if (callback != null) {
            callback.onGranted(grantedPermissions, all);
        }
    }

    default void deniedPermissions(Activity activity, List<String> allPermissions,
                                   List<String> deniedPermissions, boolean never,
                                   OnPermissionCallback callback) {
        if (callback != null) {
            callback.onDenied(deniedPermissions, never);
        }
    }
}
