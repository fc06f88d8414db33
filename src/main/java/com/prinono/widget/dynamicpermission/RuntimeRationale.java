/*
 * Shows the explanation dialog before a runtime permission request goes on, with text chosen by
 * the first permission in the list. Confirming dismisses the dialog and resumes the request
 * through executor.execute(). Cancelling dismisses it and stops the request through
 * executor.cancel().
 */
package com.prinono.widget.dynamicpermission;

import android.content.Context;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * description ：自定义权限提示文案
 */
class RuntimeRationale implements Rationale<List<String>> {
    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Default text built with DynamicPermissionUtil.getPermissionText; it is kept only when
        // the first permission matches none of the cases below.
        String content = "请授予"+DynamicPermissionUtil.getPermissionText(context,permissions)+"权限";
        // Only the first permission picks the text, so the list must hold at least one entry. Both
        // storage permissions share one message.
        switch (permissions.get(0)) {
            case "android.permission.CAMERA":
                content="允许打开相机权限，\n开启后才可进行拍照。";
                break;
            case "android.permission.READ_EXTERNAL_STORAGE":
                content="允许使用存储权限，\n开启后可完整体验移动授课助手。";
                break;
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                content="允许使用存储权限，\n开启后可完整体验移动授课助手。";
                break;
            case "android.permission.RECORD_AUDIO":
                content="允许打开麦克风权限，\n开启后录制才有声音。";
                break;
            case "android.permission.ACCESS_COARSE_LOCATION":
                content="允许获取位置权限，\n开启后连接同屏更方便。";
            default:
                break;
        }
        // Both buttons dismiss the dialog before settling the request, so the executor is resumed
        // or cancelled only after the dialog closes.
        new SweetAlertDialog(context, 3)
                .setTitleText(content)
                .setConfirmText("去授权")
                .setCancelText("取消")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        executor.execute();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        executor.cancel();

                    }
                }).show();
    }

}
