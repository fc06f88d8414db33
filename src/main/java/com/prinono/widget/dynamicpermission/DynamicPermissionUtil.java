package com.prinono.widget.dynamicpermission;

import android.content.Context;
import android.text.TextUtils;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 权限提示文案：把权限名转成可读的中文名称并用顿号连接。
 */
public class DynamicPermissionUtil {

    public static String getPermissionText(Context context, List<String> permissions) {
        List<String> names = Permission.transformText(context, permissions);
        return TextUtils.join("、", names);
    }
}
