/*
 * Shows blocking permission prompts, one explaining a list of runtime permissions and one asking
 * for the overlay (floating window) permission. Each kind keeps at most one dialog on screen
 * through its own static weak reference: showing a new prompt first dismisses the previous one of
 * that kind. The dismiss listener clears the reference only while it still points to that same
 * dialog. Both prompts come from CommonDialog.Builder, cannot be cancelled, and route their
 * confirm and cancel buttons to the caller's listener.
 */
package com.seltavex.compentservice.common.persimmon;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;

import com.seltavex.compentservice.R;
import com.brasavia.imageselectors.view.commondialog.CommonDialog;
import com.drabelia.mkbase.permission.PermissionUtils;
import com.seltavex.library_utils.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class PermissionDialog {

    /**
     * Weak references let a dismissed dialog, and the Context it holds, be collected even though
     * the field is static.
     */
    private static WeakReference<Dialog> sWeakReference;
    private static WeakReference<Dialog> sOverlayWeakReference;

    public static void show(Context context, List<String> list, CommonDialog.DialogClickListener listener) {
        if (sWeakReference != null && sWeakReference.get() != null) {
            sWeakReference.get().dismiss();
        }

        Dialog dialog = create(context, list, listener);
        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> {
            if (sWeakReference != null && sWeakReference.get() == dialog) {
                sWeakReference = null;
            }
        });
        // The reference is stored only after show() succeeds, so a failed show leaves no stale
        // handle.
        sWeakReference = new WeakReference<>(dialog);
    }

    public static void showOverlay(Context context, CommonDialog.DialogClickListener listener) {
        if (sOverlayWeakReference != null && sOverlayWeakReference.get() != null) {
            sOverlayWeakReference.get().dismiss();
        }

        Dialog dialog = createOverlay(context, listener);
        dialog.show();
        dialog.setOnDismissListener(dialogInterface -> {
            if (sOverlayWeakReference != null && sOverlayWeakReference.get() == dialog) {
                sOverlayWeakReference = null;
            }
        });
        sOverlayWeakReference = new WeakReference<>(dialog);
    }

    /**
     * The overlay prompt has fixed text and takes no permission list.
     */
    private static Dialog createOverlay(Context context, CommonDialog.DialogClickListener listener) {
        return new CommonDialog.Builder(context)
                .setTitle("允许打开悬浮窗权限，\n开启后可完整体验。")
                .setConfirm("去授权")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(listener)
                .create();
    }

    private static Dialog create(Context context, List<String> list, CommonDialog.DialogClickListener listener) {
        // The generic sentence joins the app name with PermissionUtils' text for the whole list,
        // and the switch below may replace it; the list must be non-empty because get(0) is read.
        String text = "请授予" + context.getString(R.string.app_name) + PermissionUtils.INSTANCE.getPermissionText(context, list) + "权限";
        // Only the first permission picks the wording; for example, [CAMERA, RECORD_AUDIO] shows
        // the camera text alone.
        switch (list.get(0)) {
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                text = "允许获取位置权限，\n开启后连接同屏更方便。";
                break;
            case Manifest.permission.CAMERA:
                text = "允许打开相机权限，\n开启后才可进行拍照。";
                break;
            case Manifest.permission.RECORD_AUDIO:
                text = "允许打开麦克风权限，\n开启后录制才有声音。";
                break;
            // Both storage permissions fall through to one message that is filled with
            // AppUtils.getAppName().
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                text = String.format("允许使用存储权限，\n开启后可完整体验%s。", AppUtils.getAppName());
                break;
            // Any other permission keeps the generic sentence built above.
            default:
                break;
        }
        return new CommonDialog.Builder(context)
                .setTitle(text)
                .setConfirm("去授权")
                .setCancel("取消")
                .setCancelable(false)
                .setListener(listener)
                .create();
    }
}
