/*
 * Gives static access to the signed-in teacher's profile, kept in one cached UserBean. getUserBean
 * loads it lazily from PreferenceHelper. On the pad app it instead rebuilds it on every call from
 * UserInfoHelper's model through a JSON round trip. Every getter goes through it and returns an
 * empty string or 0 when no user is present. teacherAccount adapts these getters to MKAccount,
 * except login state, which it reads from the separately stored LoginUserBean.
 */
package com.brasavia.common.user.tchuser;

import com.brasavia.common.config.AppInfoHelper;
import com.brasavia.common.user.stuuser.UserInfoHelper;
import com.brasavia.common.utils.PreferenceHelper;
import com.drabelia.mkbase.MKAccount;
import com.drabelia.mkbase.utils.GsonUtil;
import com.drabelia.mkbase.utils.Utils;

public class UserHelper {
    private static UserBean userBean;

    public static UserBean getUserBean() {
        // If preferences hold no user, the cache stays null, and the load is tried again on the
        // next call.
        if (userBean == null) {
            userBean = PreferenceHelper.getUserBean();
        }
        // On the pad app, the cache is replaced on every call whenever the student-side model
        // exists, so a bean set through setUserBean is overwritten at the next read there.
        if (AppInfoHelper.TeacherPad.isPadApp) {
            if(UserInfoHelper.getUserInfoModel(Utils.getApp()) != null){
                // Serialising the model's data and parsing it back as UserBean copies over only
                // the fields whose JSON names match.
                String jsonCreate = GsonUtil.jsonCreate(UserInfoHelper.getUserInfoModel(Utils.getApp()).getData());
                userBean = GsonUtil.json2Bean(jsonCreate, UserBean.class);
            }
        }
        return userBean;
    }

    /**
     * Updates the in-memory cache and persists the same bean, so later lazy loads return it.
     */
    public static void setUserBean(UserBean userBean) {
        UserHelper.userBean = userBean;
        PreferenceHelper.saveUserBean(userBean);
    }

    /*用户id*/
    public static String getUserId() {
        // getUserBean is called twice here, and on the pad app each call rebuilds the bean, so the
        // value comes from the second rebuild.
        if (getUserBean() != null) {
            return getUserBean().getId();
        }
        return "";
    }

    /*用户姓名*/
    public static String getRealname() {
        if (getUserBean() != null) {
            return getUserBean().getRealname();
        }
        return "";
    }

    /*头像*/
    public static String getAvatar() {
        if (getUserBean() != null) {
            return getUserBean().getAvatar();
        }
        return "";
    }

    /*学校id*/
    public static String getSchoolId() {
        if (getUserBean() != null) {
            return getUserBean().getSchoolid();
        }
        return "";
    }

    /*学校名*/
    public static String getSchoolName() {
        if (getUserBean() != null) {
            return getUserBean().getSchool_name();
        }
        return "";
    }

    /*教师学科id*/
    public static String getSubjectId() {
        if (getUserBean() != null) {
            return getUserBean().getSubjectid();
        }
        return "";
    }

    /*教师学科名称*/
    public static String getSubjectName() {
        if (getUserBean() != null) {
            return getUserBean().getSub_name_list();
        }
        return "";
    }

    /*教师学段*/
    public static String getPhase() {
        if (getUserBean() != null) {
            return getUserBean().getPhase();
        }
        return "";
    }

    public static String getUserName() {
        if (getUserBean() != null) {
            return getUserBean().getUser_name();
        }
        return "";
    }

    public static String getToken() {
        if (getUserBean() != null) {
            return getUserBean().getToken();
        }
        return "";
    }

    public static String getMobile() {
        if (getUserBean() != null) {
            return getUserBean().getMobile();
        }
        return "";
    }

    /**
     * Changes only the cached bean, and on the pad app the student-side data it is rebuilt from;
     * saves nothing to preferences; does nothing if no user is loaded.
     */
    public static void setToken(String token) {
        if (getUserBean() != null) {
            getUserBean().setToken(token);
            // On the pad app the next getUserBean rebuilds from the student-side data, so without
            // this line the new token would be overwritten at the next read.
            if (AppInfoHelper.TeacherPad.isPadApp) {
                UserInfoHelper.setToken(token);
            }
        }
    }

    public static String getUnionid() {
        if (getUserBean() != null) {
            return getUserBean().getUnionid();
        }
        return "";
    }
    /* 用户类型 */
    public static int getUserType(){
        // Returns 0 when no user is loaded, as do getOrigin and getAdminType.
        if (getUserBean() != null) {
            return getUserBean().getUser_type();
        }
        return 0;
    }
    /* 用户来源 */
    public static int getOrigin(){
        if (getUserBean() != null) {
            return getUserBean().getOrigin();
        }
        return 0;
    }

    /*管理员类型*/
    public static int getAdminType(){
        if (getUserBean() != null) {
            return getUserBean().getAdmin_type();
        }
        return 0;
    }

    public static String getHuoHuaId() {
        if (getUserBean() != null) {
            return getUserBean().getHuohua_id();
        }
        return "";
    }

    /**
     * Exposes this helper as an MKAccount; every getter except isLogin and the class ids delegates
     * to the static methods above.
     */
    public static final MKAccount teacherAccount = new MKAccount() {
        @Override
        public boolean isLogin() {
            // Login state comes from the separate LoginUserBean record, so it can be true while
            // getUserBean is null, and a missing record counts as logged out.
            LoginUserBean loginUserBean = PreferenceHelper.getLoginUserBean();
            if(loginUserBean == null) return false;
            return loginUserBean.isLogin;
        }

        @Override
        public String getAvatar() {
            return UserHelper.getAvatar();
        }

        @Override
        public String getClassId() {
            // This account has no class, so both class getters always return an empty string.
            return "";
        }

        @Override
        public String getClassIds() {
            return "";
        }

        @Override
        public String getRealName() {
            return UserHelper.getRealname();
        }

        @Override
        public String getUserName() {
            return UserHelper.getUserName();
        }

        @Override
        public int getUserType() {
            return UserHelper.getUserType();
        }

        @Override
        public String getSubjectId() {
            return UserHelper.getSubjectId();
        }

        @Override
        public String getUserId() {
            return UserHelper.getUserId();
        }

        @Override
        public String getSchoolId() {
            return UserHelper.getSchoolId();
        }

        @Override
        public String getToken() {
            return UserHelper.getToken();
        }

        @Override
        public void setToken(String s) {
            UserHelper.setToken(s);
        }

    };

}
