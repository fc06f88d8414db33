/*
 * Writes the current user into the shared login provider so other apps can read it, but only when
 * the app runs as the teacher-pad launcher. Each save first clears the user table. If a user is
 * given, it then inserts one row whose name column holds the JSON of a UserResponse wrapping that
 * user, the debug mode and the stored login bean. Passing null therefore only empties the table.
 */
package com.drabelia.tchlogin.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.config.environment.EnvironmentSwitcher;
import com.brasavia.common.user.tchuser.UserBean;
import com.brasavia.common.user.tchuser.UserResponse;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.utils.AppUtils;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.LogUtils;

public class TeacherProviderHelper {

    private static final String TAG = "TeacherProviderHelper";

    /**
     * Built from the running app's package name; LoginInfoProvider's Uri matcher uses this same
     * constant.
     */
    public static final String AUTHORITIES = AppUtils.getAppPackageName() + ".userinfo.provider";

    public static final Uri CONTENT_URI_TEACHER_LAUNCHER_USER_INFO = Uri.parse("content://" + AUTHORITIES + "/user");

    public static void saveUserInfoToContent(Context context, UserBean mUserInfoBean) {
        if (!AppInfoHelper.TeacherPad.isLauncher) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        // The null selection removes all rows, so after a save the table holds only the row
        // inserted below.
        resolver.delete(CONTENT_URI_TEACHER_LAUNCHER_USER_INFO, null, null);
        ContentValues values = new ContentValues();
        if (mUserInfoBean != null) {
            UserResponse userResponse = new UserResponse();
            userResponse.data = mUserInfoBean;
            userResponse.debugModel = EnvironmentSwitcher.INSTANCE.getDebugModel();
            userResponse.loginUserInfoBean = PreferenceHelper.getLoginUserBean();
            if (userResponse.loginUserInfoBean != null) {
                // isLogin keeps its default value when no login bean is stored.
                userResponse.isLogin = userResponse.loginUserInfoBean.isLogin;
            }
            // The whole response is serialized to JSON into the name column, so readers must parse
            // it back from that text.
            values.put("name", GsonUtil.jsonCreate(userResponse));
            resolver.insert(CONTENT_URI_TEACHER_LAUNCHER_USER_INFO, values);
            LogUtils.i(TAG, "保存数据成功 userName = " + mUserInfoBean.getUser_name());
        } else {
            LogUtils.i(TAG, "清除数据成功");
        }
    }
}
