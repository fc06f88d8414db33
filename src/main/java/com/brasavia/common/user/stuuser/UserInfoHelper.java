/*
 * Keeps one process-wide cached copy of the current user's model in static fields, filled lazily
 * from other apps' content providers or from a JSON string in preferences, and written back to
 * both when the user changes. loadAndSaveUserInfo picks a source by testing AppInfoHelper
 * environment flags in a fixed order, and loadUserInfo then sets or clears the three cached fields
 * together. updataUserInfo compares an incoming model with the cache by user id and login flag,
 * stores it through updataUserInfoData and posts an EventBus refresh event. The many getters go
 * through getUserInfoModel, which loads only while the cache is null, and return "" when any link
 * in the chain is null.
 */
package com.brasavia.common.user.stuuser;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.config.environment.DebugModel;
import com.brasavia.common.user.event.UserInfoRefreshEvent;
import com.brasavia.common.user.tchuser.LoginUserBean;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.ToastUtil;
import com.drabelia.mkbase.utils.Utils;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;

/**
 * Static-only holder, so every caller in the process reads and replaces the same cached user.
 */
public class UserInfoHelper {

    /**
     * Each provider is read by scanning rows for a "name" column that holds the whole user JSON,
     * and is rewritten by updateProviderInfo with one row in that same column.
     */
    public final static String CONTENT_URI_StudentLauncher = "content://com.brasavia.launcher.userprovider/user";
    public final static String CONTENT_URI_TeacherLauncher = "content://com.brasavia.launcher.teacher.userinfo.provider/user";

    /**
     * Login provider, read first in the two environments whose flags are tested first in
     * loadAndSaveUserInfo.
     */
    public final static String CONTENT_URI_StudentLogin = "content://com.brasavia.datedulogin.provider/user";

    /**
     * userInfoBean and userYQModel are parts of userInfoModel and are replaced together with it,
     * except that getUserInfoBean can put a placeholder into userInfoBean alone.
     */
    private static UserInfoModel userInfoModel = null;
    private static UserInfoModel.UserInfoBean userInfoBean = null;

    private static UserInfoModel.UserYQModel userYQModel = null;

    private static String TAG = "UserInfoHelper";

    /**
     * These two tokens live only in memory; updataUserInfo resets both to "" whenever there was no
     * previous user or the user id changes, so one user's tokens are never kept for another.
     */
    private static String yiqihomeworktoken;
    private static String yiqiAppToken;

    /**
     * Any exception thrown while loading is turned into a toast asking the user to install the
     * launcher; a missing provider makes query return null instead of throwing, which only leads
     * to the preference fallbacks.
     */
    public static void start(Context context) {
        try {
            loadAndSaveUserInfo(context);
        } catch (Exception e) {
            ToastUtil.showToast("用户信息读取错误，请先安装桌面");
        }
    }

    // 更新用户信息，按userid和登录状态的变化发送对应事件
    public static void updataUserInfo(Context context, UserInfoModel tempuserInfoModel) {
        // No cached user is handled like a user switch. The incoming model and its data are
        // dereferenced by updataUserInfoData, so callers must pass a model whose getData() is not
        // null.
        if (userInfoModel == null || userInfoModel.getData() == null) {
            setYiqiAppToken("");
            setYiqihomeworktoken("");
            updataUserInfoData(context, tempuserInfoModel);
            //userid不同采用该方法修改用户信息
            EventBus.getDefault().post(UserInfoRefreshEvent.changeUser());
            return;
        }

        // Same id, different login flag: the model is stored and changeLoginState is posted; for
        // example cached isLogin false and incoming true also posts refreshInfo afterwards, while
        // true to false posts only changeLoginState.
        if (TextUtils.equals(userInfoModel.getData().getId(), tempuserInfoModel.getData().getId())) {
            if (userInfoModel.isLogin != tempuserInfoModel.isLogin) {

                updataUserInfoData(context, tempuserInfoModel);

                //改变登录状态采用该方法进行修改
                EventBus.getDefault().post(UserInfoRefreshEvent.changeLoginState());

                if (tempuserInfoModel.isLogin)
                // 变更状态为登录，需要进入主页面，修改信息
                    EventBus.getDefault().post(UserInfoRefreshEvent.refreshInfo());

            } else {
                //userid相同，loginstate 相同 正常
                updataUserInfoData(context, tempuserInfoModel);
                // Same id and same login flag: only the stored data changed, so a plain refresh is
                // enough.
                EventBus.getDefault().post(UserInfoRefreshEvent.refreshInfo());
            }
        } else {
            // Different id: tokens are cleared before storing so listeners of changeUser never see
            // the previous user's tokens.
            setYiqiAppToken("");
            setYiqihomeworktoken("");
            updataUserInfoData(context, tempuserInfoModel);
            //userid不同采用该方法修改用户信息
            EventBus.getDefault().post(UserInfoRefreshEvent.changeUser());
        }

    }

    //获取用户信息，并保存最新的信息
    private static void loadAndSaveUserInfo(Context context) {
        // Environment flags are tested in order and the first true one decides the source and
        // returns; every branch ends in loadUserInfo, so finding nothing clears the cache rather
        // than keeping an older user.
        UserInfoModel user = null;
        // 领创合并环境判断
        if (AppInfoHelper.StudentPad.isLingChuangLauncher) {
            //获取领创单独登录和桌面对比
            UserInfoModel userModel1 = getLoginUserInfoModel(context);
            // Combined environment: the login provider is the primary source, and the launcher
            // copy is used only if it is strictly newer and belongs to the same user.
            if (userModel1 != null) {
                //登录信息不为空，获取桌面信息
                UserInfoModel userModel2 = getLauncherUserInfoModel(context);
                //桌面和登录信息获取最新的保存，userModel2 比 userModel1 新
                if (userModel2 != null && userModel2.getResponsetime() > userModel1.getResponsetime()
                        && TextUtils.equals(userModel2.getData().getId(), userModel1.getData().getId())) {
                    user = userModel2;
                } else {
                    //userModel1 比 userModel2 新，更新登录信息和本地信息
                    String userInfoJson = GsonUtil.jsonCreate(userModel1);
                    updateProviderInfo(userInfoJson, context.getContentResolver(), Uri.parse(CONTENT_URI_StudentLauncher));
                    PreferenceHelper.saveUserInfo(context, userInfoJson);

                    // If the login copy has no login info bean, an empty bean is still saved,
                    // replacing whatever login bean was stored before.
                    LoginUserBean bean = new LoginUserBean("");

                    if (userModel1.getLoginUserInfoBean() != null) {
                        bean.setTokenID(userModel1.getLoginUserInfoBean().TokenID);
                        bean.userId = userModel1.getLoginUserInfoBean().userId;
                        bean.setTgt(userModel1.getLoginUserInfoBean().tgt);
                        bean.setLoginName(userModel1.getLoginUserInfoBean().loginName);
                        bean.setUsername(userModel1.getLoginUserInfoBean().username);
                        bean.setPassword(userModel1.getLoginUserInfoBean().getReallyPassword());
                        bean.isLogin = userModel1.isLogin;
                    }

                    PreferenceHelper.saveLoginUserBean(bean);
                    Log.i("UserInfoHelper", "登录用户更新 userId22 = " + bean.userId);
                    user = userModel1;
                }
            } else {
                // No login provider data: fall back to the JSON saved in preferences; nothing is
                // written back in this case.
                if (PreferenceHelper.getUserInfo(context) != null) {
                    user = GsonUtil.json2Bean(PreferenceHelper.getUserInfo(context), UserInfoModel.class);
                }
                if (user != null) {
                    Log.i(TAG, "领创学生桌面 用户信息获取成功");
                }
                else {
                    Log.i(TAG, "领创学生桌面 为空或者解析失败");
                }
            }

            loadUserInfo(context,user);
            return;
        }

        // 领创双环境判断
        if (AppInfoHelper.StudentPad.isLingChuangLogin) {
            //获取领创单独登录信息，为空时读取本地信息
            UserInfoModel userModel1 = getLoginUserInfoModel(context);
            // Separate-login environment: login provider first, then preferences; the result is
            // only cached, not written to any provider.
            if (userModel1 == null) {
                if (PreferenceHelper.getUserInfo(context) != null) {
                    userModel1 = GsonUtil.json2Bean(PreferenceHelper.getUserInfo(context), UserInfoModel.class);
                }
            }

            if (userModel1 != null) {
                Log.i(TAG, "领创单独登录 本地user json 用户信息获取成功");
            }
            else{
                Log.i(TAG, "领创单独登录 本地user json 为空或者解析失败");
            }
            loadUserInfo(context,userModel1);
            return;

        }

        // 桌面环境判断
        if (AppInfoHelper.StudentPad.isLauncher) {
            // Launcher environment: a provider result is copied into preferences so later
            // fallbacks see it; unlike the control-pad path, no login bean is saved here.
            UserInfoModel userModel1 = getLauncherUserInfoModel(context);
            if (userModel1 == null) {
                if (PreferenceHelper.getUserInfo(context) != null) {
                    userModel1 = GsonUtil.json2Bean(PreferenceHelper.getUserInfo(context), UserInfoModel.class);
                }
            } else {
                String userInfoJson1 = GsonUtil.jsonCreate(userModel1);
                PreferenceHelper.saveUserInfo(context, userInfoJson1);
            }

            if (userModel1 != null) {
                Log.i(TAG, "学生机桌面 本地user json 用户信息获取成功 ");
            }
            else{
                Log.i(TAG, "学生机桌面 本地user json 为空或者解析失败");
            }
            loadUserInfo(context,userModel1);
            return;
        }

        // 各种独立app
        if (!AppInfoHelper.isControlPad) {
            // Standalone apps read only the preferences and never touch a provider.
            UserInfoModel user1 = null;
            if (PreferenceHelper.getUserInfo(context) != null) {
                user1 = GsonUtil.json2Bean(PreferenceHelper.getUserInfo(context), UserInfoModel.class);
            }
            if(user1 != null){
                Log.i(TAG, "各种独立app 本地user json 用户信息获取成功");
            }
            else{
                Log.i(TAG, "各种独立app 本地user json 为空或者解析失败");
            }
            loadUserInfo(context,user1);
            return;
        }

        // Remaining case is a control pad with none of the earlier flags: launcher provider first,
        // saving both the user JSON and the login bean, else preferences.
        UserInfoModel userModel1 = getLauncherUserInfoModel(context);

        if (userModel1 == null) {
            if (PreferenceHelper.getUserInfo(context) != null) {
                userModel1 = GsonUtil.json2Bean(PreferenceHelper.getUserInfo(context), UserInfoModel.class);
            }
        } else {
            String userInfoJson1 = GsonUtil.jsonCreate(userModel1);
            PreferenceHelper.saveUserInfo(context, userInfoJson1);

            LoginUserBean bean = new LoginUserBean("");

            if (userModel1.getLoginUserInfoBean() != null) {
                bean.setTokenID(userModel1.getLoginUserInfoBean().TokenID);
                bean.userId = userModel1.getLoginUserInfoBean().userId;
                bean.setTgt(userModel1.getLoginUserInfoBean().tgt);
                bean.setLoginName(userModel1.getLoginUserInfoBean().loginName);
                bean.setUsername(userModel1.getLoginUserInfoBean().username);
                bean.setPassword(userModel1.getLoginUserInfoBean().getReallyPassword());
                bean.isLogin = userModel1.isLogin;
            }

            PreferenceHelper.saveLoginUserBean(bean);
            Log.i("UserUtils", "登录用户更新 userId3 = " + bean.userId);
        }

        if (userModel1 != null) {
            Log.i(TAG, "学生机app或桌面 本地user json 用户信息获取成功 ");
        }
        else{
            Log.i(TAG, "学生机app或桌面 本地user json 为空或者解析失败");
        }
        loadUserInfo(context,userModel1);
    }

    //加载缓存数据
    private static void loadUserInfo(Context context,UserInfoModel userModel1) {
        // All three fields are set from one model or all cleared, so the cache never mixes parts
        // of two models.
        if (userModel1 != null) {
            userInfoModel = userModel1;
            userInfoBean = userModel1.getData();
            userYQModel = userInfoModel.getUserYQModel();
        } else {
            userInfoModel = null;
            userInfoBean = null;
            userYQModel = null;
        }
    }

    //获取桌面（老师/学生桌面）
    private static UserInfoModel getLauncherUserInfoModel(Context context) {

        // The teacher launcher provider is tried first and the student one only when that query
        // returns null; if the teacher cursor exists but has no usable rows, the student provider
        // is not tried.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Uri.parse(CONTENT_URI_TeacherLauncher), null, null, null, null);
        if (cursor != null) {
            // Side effect on environment flags: they are only ever set to true here, never
            // cleared.
            if (AppInfoHelper.StudentPad.isPadApp) {
                AppInfoHelper.TeacherPad.isPadApp = true;
            }
        } else {
            cursor = contentResolver.query(Uri.parse(CONTENT_URI_StudentLauncher), null, null, null, null);
            if (AppInfoHelper.TeacherPad.isPadApp || AppInfoHelper.StudentPad.isPadApp) {
                AppInfoHelper.StudentPad.isPadApp = true;
            }
        }

        // Rows are scanned in order and the first non-empty "name" that parses to a model is
        // returned; empty or unparsable rows are skipped, and the cursor is closed on both the
        // early return and the fall-through.
        if (cursor != null) {
            while (cursor.moveToNext()) {

                String userInfoJson = cursor.getString(cursor.getColumnIndex("name"));

                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserInfoModel userModel = GsonUtil.json2Bean(userInfoJson, UserInfoModel.class);
                    if (userModel != null) {
                        Log.i(TAG, "桌面数据库，用户信息获取成功");
                        cursor.close();
                        return userModel;
                    }
                    Log.i(TAG, "桌面数据库，用户信息解析失败");
                } else {
                    Log.i(TAG, "桌面数据库，用户信息不存在");
                }
            }
            cursor.close();
        } else {
            Log.i(TAG, "未获取到桌面数据库");
        }
        return null;
    }

    //获取（领创登录页面）
    public static UserInfoModel getLoginUserInfoModel(Context context) {

        // Same row scan as the launcher reader, but against the login provider only.
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(Uri.parse(CONTENT_URI_StudentLogin), null, null, null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String userInfoJson = cursor.getString(cursor.getColumnIndex("name"));
                if (!TextUtils.isEmpty(userInfoJson)) {
                    UserInfoModel userModel = GsonUtil.json2Bean(userInfoJson, UserInfoModel.class);
                    if (userModel != null) {
                        Log.i(TAG, "登录数据库，用户信息获取成功");
                        cursor.close();
                        return userModel;
                    }
                    Log.i(TAG, "登录数据库，用户信息解析失败");
                } else {
                    Log.i(TAG, "登录数据库，用户信息不存在");
                }
            }
            cursor.close();
        } else {
            Log.i(TAG, "未获取到登录数据库");
        }
        return null;
    }

    //清空所有数据
    public static void clearAllData(Context context) {
        // Clears the cache, then writes "" to preferences and to the providers of the current
        // environment through the string overload; the two tokens are left unchanged.
        userInfoModel = null;
        userInfoBean = null;
        userYQModel = null;
        updataUserInfoData(context, "");
    }

    // 更新用户信息
    private static void updataUserInfoData(Context context, UserInfoModel tempuserInfoModel) {
        // The cache is replaced before serializing, so listeners notified after this call read the
        // new model; the log line needs non-null data.
        userInfoModel = tempuserInfoModel;
        userInfoBean = tempuserInfoModel.getData();
        userYQModel = userInfoModel.getUserYQModel();
        updataUserInfoData(context, GsonUtil.jsonCreate(tempuserInfoModel));
        Log.i("UserUtils", "登录 updateModel3 = " + userInfoBean.getId());
    }

    //本地保存信息，provider 更新
    private static void updataUserInfoData(Context context, String userInfoJson) {
        // Preferences are always written first, so they still hold the new JSON even if a provider
        // write throws and is swallowed below.
        PreferenceHelper.saveUserInfo(context, userInfoJson);

        ContentResolver contentResolver = context.getContentResolver();

        // Both separate-login and combined branches write the login and student launcher
        // providers, so their relative test order does not change the result; launcher and
        // control-pad cases write teacher and student launcher providers, standalone apps write
        // none.
        try {
            // 更新providerinfo
            if (AppInfoHelper.StudentPad.isLingChuangLogin) {
                // 领创双环境
                Uri uri = Uri.parse(CONTENT_URI_StudentLogin);
                updateProviderInfo(userInfoJson, contentResolver, uri);

                uri = Uri.parse(CONTENT_URI_StudentLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);

            } else if (AppInfoHelper.StudentPad.isLingChuangLauncher) {
                // 领创合并环境
                Uri uri = Uri.parse(CONTENT_URI_StudentLogin);
                updateProviderInfo(userInfoJson, contentResolver, uri);

                uri = Uri.parse(CONTENT_URI_StudentLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);

            } else if (AppInfoHelper.StudentPad.isLauncher || AppInfoHelper.TeacherPad.isLauncher) {
                // 学生机桌面\教师机桌面环境
                Uri uri = Uri.parse(CONTENT_URI_TeacherLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);

                uri = Uri.parse(CONTENT_URI_StudentLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);

            } else if (!AppInfoHelper.isControlPad){
                Log.i(TAG, "单独登录不更改ProviderInfo");
            }else {
                // 学生机桌面\教师机双独立APP
                Uri uri = Uri.parse(CONTENT_URI_TeacherLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);

                uri = Uri.parse(CONTENT_URI_StudentLauncher);
                updateProviderInfo(userInfoJson, contentResolver, uri);
            }
        } catch (Exception ignored) {

        }
    }

    private static void updateProviderInfo(String userInfoJson, ContentResolver contentResolver, Uri StudentLauncher) {
        // The query only probes for the provider: a null cursor means it is absent and nothing is
        // written. Otherwise all rows are deleted and a single row with the JSON in "name" is
        // inserted, matching what the readers scan for.
        Cursor cursor = contentResolver.query(StudentLauncher, null, null, null, null);
        if (cursor != null) {
            contentResolver.delete(StudentLauncher, null, null);
            ContentValues values = new ContentValues();
            values.put("name", userInfoJson);
            contentResolver.insert(StudentLauncher, values);
            cursor.close();
        }
    }

    //判断是否是老师桌面
    public static boolean isTeacherLauncher() {
        // True when the teacher launcher provider has any row whose "name" parses to a model; it
        // uses the application context from Utils rather than a caller's context.
        Uri uri;
        ContentResolver contentResolver = Utils.getApp().getContentResolver();
        uri = Uri.parse(CONTENT_URI_TeacherLauncher);

        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String userInfoJson = cursor.getString(cursor.getColumnIndex("name"));
                UserInfoModel userModel = GsonUtil.json2Bean(userInfoJson, UserInfoModel.class);
                if (userModel != null) {
                    cursor.close();
                    return true;
                }
            }
            cursor.close();
        }
        return false;
    }

    //获取教师用户信息
    public static String getTeacherLauncherInfo(Context context) {
        // Returns the first row's "name" raw, without parsing, or "" when the provider is absent
        // or has no rows.
        Uri uri;
        String userInfoJson = "";
        ContentResolver contentResolver = context.getContentResolver();
        uri = Uri.parse(CONTENT_URI_TeacherLauncher);

        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                userInfoJson = cursor.getString(cursor.getColumnIndex("name"));
                cursor.close();
                return userInfoJson;
            }
            cursor.close();
        }
        return userInfoJson;
    }

    /**
     * Lazy accessor used by all getters: a hit returns at once, while a miss runs the full lookup
     * again, so every call keeps querying providers as long as nothing is found. Exceptions from
     * loading are not caught here, unlike start.
     */
    public static UserInfoModel getUserInfoModel(Context context) {
        if (userInfoModel != null) {
            return userInfoModel;
        }

        loadAndSaveUserInfo(context);

        return userInfoModel;
    }

    /**
     * Returns false when no model can be loaded.
     */
    public static boolean isUserLogin(Context context) {

        if (userInfoModel != null) {
            return userInfoModel.isLogin;
        }

        loadAndSaveUserInfo(context);

        return userInfoModel != null && userInfoModel.isLogin;
    }

    public static boolean isNeedReLogin(Context context) {
        // True when the model, its data or its detail model is missing; while the cache stays null
        // each of the three getUserInfoModel calls repeats the lookup.
        return getUserInfoModel(context) == null || getUserInfoModel(context).getData() == null || getUserInfoModel(context).getUserDetailModel() == null;
    }

    public static String getYiqihomeworktoken() {
        return yiqihomeworktoken;
    }

    public static void setYiqihomeworktoken(String yiqihomeworktoken) {
        UserInfoHelper.yiqihomeworktoken = yiqihomeworktoken;
    }

    public static String getYiqiAppToken() {
        return yiqiAppToken;
    }


    public static void setYiqiAppToken(String yiqiAppToken) {
        UserInfoHelper.yiqiAppToken = yiqiAppToken;
    }

    /**
     * Like the getters below, uses the application context from Utils, so it works without a
     * caller context.
     */
    public static boolean isYQUserLearn() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return userModel != null && userModel.isYQUserLearn();
    }

    // 自定义环境URL，为空表示未激活
    public static String getCustomUrl() {
        // Returns "" both when there is no debug model and when its URL is null.
        DebugModel debugModel = getDebugModel();
        return (debugModel != null && debugModel.getCustomUrl() != null) ? debugModel.getCustomUrl() : "";
    }

    // 环境信息
    public static DebugModel getDebugModel() {
        // Returns null when no model is loaded or it carries no debug model.
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getDebugModel() != null) ? userModel.getDebugModel() : null;
    }

    /**
     * 旧版环境开关
     **/
    public static boolean getOldTestSwitcher() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.isTest());
    }

    // 用户id
    public static String getUserId() {
        // Only the containers are null-checked here and in the getters below; the field itself is
        // returned as stored, so "" means a missing model or data, not necessarily an empty id.
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getId() : "";
    }

    //班级ID
    public static String getUserClassId() {
        // Reads the same field as getStuClassId.
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getClassId() : "";
    }

    //用户TOKEN
    public static String getToken() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        // Unlike the other getters, a null stored token also becomes "", so callers always get a
        // non-null string.
        if (userModel != null && userModel.getData() != null && userModel.getData().getToken() != null) {
            return userModel.getData().getToken();
        }
        return "";
    }
    //保存用户TOKEN
    public static void setToken(String token) {
        // Changes only the in-memory model; preferences and providers keep the old token, so a
        // later reload from them brings it back.
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        if (userModel != null && userModel.getData() != null) {
            userModel.getData().setToken(token);
        }
    }

    //获取头像地址
    public static String getAvatar() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getAvatar() : "";
    }

    //真实姓名
    public static String getRealname() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getRealname() : "";
    }

    //用户名
    public static String getUserName() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getUser_name() : "";
    }

    //班级id
    public static String getStuClassId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getClassId() : "";
    }

    //所有班级id
    public static String getStuClassIds() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        // Comma-separated list, split by stuInClass.
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getClassIds() : "";
    }

    //所有班级名
    public static String getStuClassNames() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getClassNames() : "";
    }

    //获取huohua id
    public static String getHuoHuaId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getHuohua_id() : "";
    }

    //获取行政班级名
    public static String getAdminClassName() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getAdminClassName() : "";
    }

    //获取行政班级id
    public static String getAdminClassId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getUserDetailModel() != null && userModel.getUserDetailModel().getData() != null) ? userModel.getUserDetailModel().getData().getAdminClassId() : "";
    }

    //获取学校id
    public static String getSchoolId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getSchoolid() : "";
    }

    public static String getCenterId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getCenter_id() : "";
    }

    //获取学校名
    public static String getSchoolName() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getSchool_name() : "";
    }

    //获取学科id
    public static String getSubjectId() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getSubjectid() : "";
    }

    //获取用户类型
    public static String getUserType() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        // Converted with String.valueOf, so a numeric type 2 becomes "2".
        return (userModel != null && userModel.getData() != null) ? String.valueOf(userModel.getData().getUser_type()) : "";
    }

    //获取阶段
    public static String getPhase() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        return (userModel != null && userModel.getData() != null) ? userModel.getData().getPhase() : "";
    }

    //是否是小学
    public static boolean isPrimary() {
        // Any phase other than "1", including "", is not primary.
        return TextUtils.equals(getPhase(), "1");
    }

    //是否是初高中
    public static boolean isMiddle() {
        // Phases "2" and "3" count as middle; each getPhase call reads the cache separately.
        return TextUtils.equals(getPhase(), "2") || TextUtils.equals(getPhase(), "3");
    }

    //登录用户名
    public static String getLoginUserName() {
        UserInfoModel userModel = UserInfoHelper.getUserInfoModel(Utils.getApp());
        // Reads the username field of the login info bean rather than the user data.
        return (userModel != null && userModel.getLoginUserInfoBean() != null) ? userModel.getLoginUserInfoBean().username : "";
    }

    //获取用户信息model，缺失时使用测试学生
    public static UserInfoModel.UserInfoBean getUserInfoBean(Context context) {
        // A cached bean is accepted only with a non-empty real name and id; otherwise the model is
        // reloaded.
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getRealname()) && !TextUtils.isEmpty(userInfoBean.getId())) {
            return userInfoBean;
        }

        loadAndSaveUserInfo(context);

        // If still incomplete, a placeholder with a fixed id, a fixed name and an empty token is
        // stored in userInfoBean only; getUserInfoModel still returns the loaded model or null,
        // while this method keeps returning the placeholder until the next load or update replaces
        // it.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getRealname()) || TextUtils.isEmpty(userInfoBean.getId())) {
            userInfoBean = new UserInfoModel.UserInfoBean();
            userInfoBean.setId("4e61e5bf095c4255b9f478edeb70c195");
            userInfoBean.setRealname("测试学生");
            userInfoBean.setToken("");
        }

        return userInfoBean;
    }

    public static UserInfoModel.UserYQModel getUserYQBean(Context context) {
        // The cache is used only when it has a non-empty DateduId; otherwise every call reloads
        // and may still return null or a model with an empty id.
        if (userYQModel != null && !TextUtils.isEmpty(userYQModel.getDateduId())) {
            return userYQModel;
        }

        loadAndSaveUserInfo(context);

        return userYQModel;
    }

    public static boolean stuInClass(String classData) {
        // Example: classData "a,,c" with class ids "b,c" skips the empty entry and matches "c",
        // giving true; if both class id getters return "", the split yields only an empty entry,
        // so nothing can match and the result is false.
        String[] ids = classData.split(",");
        // All class ids are preferred, falling back to the single class id when the list is empty.
        // Each non-empty comma-separated entry is checked for an exact match among that string's entries.
        String classIds = getStuClassIds().isEmpty() ? getStuClassId() : getStuClassIds();
        for (String e : ids) {
            if (!e.isEmpty() && Arrays.asList(classIds.split(",")).contains(e)) {
                return true;
            }
        }
        return false;
    }
}
