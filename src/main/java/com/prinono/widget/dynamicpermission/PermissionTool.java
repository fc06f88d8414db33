/*
 * Checks and requests Android runtime permissions through the AndPermission library, and reports
 * the result to a PermissionQuestListener. Each readyPermission overload reduces its caller to a
 * Context and hands off to requestPermission. That method grants at once when every permission is
 * already held. Otherwise it asks the system and, after a denial, asks again until everything is
 * held or every remaining refusal is permanent. Permanent refusals end in a dialog naming the
 * missing permissions. The toSeting overloads open the library's permission settings screen with a
 * request code chosen by the caller.
 */
package com.prinono.widget.dynamicpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.prinono.widget.dialog.SweetAlertDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.option.Option;

import java.util.Arrays;
import java.util.List;

/**
 * description ：权限判断Util
 */

public class PermissionTool {

    /**
     * Shared instance, created lazily by newInstance and reused afterwards.
     */
    static PermissionTool tool;

    private PermissionTool() {
    }
    /**
     * Builds the instance on the first call and returns that same object on later calls.
     */
    public static PermissionTool newInstance() {
        if (tool == null) {
            synchronized (PermissionTool.class) {
                tool = new PermissionTool();
            }
        }
        return tool;
    }

    /**
     * activity中进行权限请求
     */
    public void readyPermission(Activity context, PermissionQuestListener listener, String... permission) {
        requestPermission(context, listener, permission);
    }

    /**
     * Context中进行权限请求
     */
    public void readyPermission(Context context, PermissionQuestListener listener, String... permission) {
        requestPermission(context, listener, permission);
    }

    /**
     * Fragment中进行权限请求
     */
    public void readyPermission(Fragment fragment, PermissionQuestListener listener, String... permission) {
        // Only the fragment's context is passed on, so from here the flow is the same as the
        // Context overload.
        requestPermission(fragment.getContext(), listener, permission);
    }

    /**
     * 权限请求
     */
    private void requestPermission(Context context, PermissionQuestListener listener, String... permission) {
        // When every requested permission is already held, the listener is told it was granted and
        // no system prompt is shown.
        if (AndPermission.hasPermissions(context, permission)) {
            if (listener != null) {
                listener.onGranted();
            }
            return;
        }
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (listener != null) {
                            listener.onGranted();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(final List<String> data) {
                        // denied counts the requested permissions that are still not held;
                        // alwaysDenied counts those among them that the library reports as
                        // permanently refused.
                        int denied = deniedPermission(context, Arrays.asList(permission));
                        int alwaysDenied = hasAlwaysDeniedPermission(context, Arrays.asList(permission));
                        // If the counts differ, some refusal can still be asked again, so the
                        // whole request restarts. For CAMERA plus RECORD_AUDIO with only CAMERA
                        // refused once, denied is 1 and alwaysDenied is 0, so the prompt appears
                        // again.
                        if (denied != alwaysDenied) {
                            requestPermission(context, listener, permission);
                            return;
                        }
                        // Equal counts of zero mean every permission ended up held, and that is
                        // reported as granted.
                        if (denied == 0) {
                            if (listener != null) {
                                listener.onGranted();
                            }
                            return;
                        }
                        // At this point every missing permission is permanently refused, so the
                        // dialog can only send the user to settings.
                        SweetAlertDialog alertDialog = new SweetAlertDialog(context, 1);
                        String prompt = "云课堂需要以上权限\n保证相关功能的正常运行\n为了您的使用，请前往设置界面手动开启相关权限";
                        // The listener's text replaces the default prompt only when it returns a
                        // non-empty string.
                        if (listener != null && !TextUtils.isEmpty(listener.onAlwaysDeniedData())) {
                            prompt = listener.onAlwaysDeniedData();
                        }
                        // The title lists labels for the missing permissions; for example, a
                        // permanently refused CAMERA puts [相机] into the title.
                        alertDialog.setTitleText("您关闭了" + hasPermission(context, Arrays.asList(permission)) + "权限")
                                .setContentText(prompt)
                                .setConfirmClickListener(sweetAlertDialog -> {
                                    sweetAlertDialog.dismiss();
                                    // The denial is reported only after the user confirms the
                                    // dialog, and it passes on the list the library gave to
                                    // onDenied.
                                    if (listener != null) {
                                        listener.onDenied(data);
                                    }
                                }).show();
                        // Set after show, so back press cannot close the dialog; only the confirm
                        // button does.
                        alertDialog.setCancelable(false);

                    }
                })
                .start();
    }

    /**
     * Opens the library's permission settings screen and hands the request code to that launch.
     */
    public void toSeting(Fragment fragment, int permightRuntimeRequestCode) {
        toSetting(AndPermission.with(fragment), permightRuntimeRequestCode);
    }

    public void toSeting(Context context, int permightRuntimeRequestCode) {
        toSetting(AndPermission.with(context), permightRuntimeRequestCode);
    }

    public void toSeting(Activity activity, int permightRuntimeRequestCode) {
        toSetting(AndPermission.with(activity), permightRuntimeRequestCode);
    }

    private void toSetting(Option option, int permightRuntimeRequestCode) {
        option.runtime()
                .setting().start(permightRuntimeRequestCode);
    }

    /**
     * 权限授予监听
     */
    public interface PermissionQuestListener {
        /**
         * 权限授予
         */
        void onGranted();

        /**
         * 权限拒绝
         */
        void onDenied(List<String> data);

        /**
         * 永久拒绝的文案提示可以自定义
         */
        String onAlwaysDeniedData();
    }

    /**
     * Joins bracketed labels for the requested permissions that are not held, in request order.
     * Names outside the six cases add nothing, so CAMERA and READ_PHONE_STATE both missing give
     * [相机][电话], and all held gives an empty string.
     */
    private String hasPermission(Context context, List<String> permissionList) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < permissionList.size(); i++) {
            String text = "";
            switch (permissionList.get(i)) {
                case "android.permission.RECORD_AUDIO":
                    text = "[麦克风]";
                    break;
                case "android.permission.CAMERA":
                    text = "[相机]";
                    break;
                case "android.permission.ACCESS_COARSE_LOCATION":
                    text = "[定位]";
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                    text = "[读内存]";
                    break;
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    text = "[写内存]";
                    break;
                case "android.permission.READ_PHONE_STATE":
                    text = "[电话]";
                    break;
                default:
                    break;
            }
            if (ContextCompat.checkSelfPermission(context, permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                result.append(text);
            }
        }
        return result.toString();
    }

    /**
     * 查看被拒权限个数
     */
    private int deniedPermission(Context context, List<String> permissionList) {
        int denied = 0;
        for (int i = 0; i < permissionList.size(); i++) {
            if (ContextCompat.checkSelfPermission(context, permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                denied++;
            }
        }
        return denied;
    }

    /**
     * 永远拒绝的权限数量
     */
    private int hasAlwaysDeniedPermission(Context context, List<String> permissionList) {
        int denied = 0;
        for (int i = 0; i < permissionList.size(); i++) {
            // A permission counts only if the library reports it as permanently refused and it is
            // still not held, so this counts a subset of what deniedPermission counts.
            if (AndPermission.hasAlwaysDeniedPermission(context, permissionList.get(i)) && ContextCompat.checkSelfPermission(context, permissionList.get(i)) != PackageManager.PERMISSION_GRANTED) {
                denied++;
            }
        }
        return denied;
    }
}
