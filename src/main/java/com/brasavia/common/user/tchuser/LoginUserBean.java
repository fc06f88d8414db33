/*
 * Holds one login account: its user id, whether it is logged in, its credentials, ticket and token
 * strings, and the remember-password choice. userId and isLogin are public fields. The other
 * fields are private and reached through plain getters and setters, which store values unchanged.
 */
package com.brasavia.common.user.tchuser;

/**
 * 登录用户信息（账号、密码、票据），以 JSON 存在偏好里（PreferenceHelper.saveLoginUserBean）
 */
public class LoginUserBean {

    public String userId;//用户id

    public boolean isLogin;//是否为登录状态

    private String username;//登录账号

    private String password;//登录密码

    private String loginName;//登录名（手机号）

    private String tgt;//长效票据

    private String tokenID;

    private boolean isRememberPassword;//是否记住密码

    /**
     * Only userId is set here. Every other field keeps its default, so isLogin is false and the
     * strings are null.
     */
    public LoginUserBean(String userId) {
        this.userId = userId;
    }

    /**
     * 账号密码登录后保存
     */
    public LoginUserBean(String username, String password, boolean isLogin, String userId) {
        // loginName, tgt, tokenID and isRememberPassword stay at their defaults and have to be
        // filled in through their setters.
        this.username = username;
        this.password = password;
        this.isLogin = isLogin;
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getTgt() {
        return tgt;
    }

    public void setTgt(String tgt) {
        this.tgt = tgt;
    }

    public String getTokenID() {
        return tokenID;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }

    public boolean isRememberPassword() {
        return isRememberPassword;
    }

    public void setRememberPassword(boolean rememberPassword) {
        isRememberPassword = rememberPassword;
    }
}
