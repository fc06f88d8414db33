/*
 * Plain data holder for the logged-in user: one private field per value with a getter/setter pair
 * and no logic, so strings stay null and ints stay 0 until set. It implements Serializable but
 * declares no serialVersionUID, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field can then make previously serialized copies fail to read back with
 * InvalidClassException.
 */
package com.seltavex.compentservice.bean;

import java.io.Serializable;

/**
 * 登录用户信息（登录接口返回，GlobalVariables 负责本地保存/读取）。
 */
public class UserEntity implements Serializable {
    /**
     * Numeric user category; no values for it are defined in this class, so 0 also means it was
     * never set.
     */
    private int userType;
    /**
     * Session token; newToken below is a separate field, and nothing here copies one into the
     * other.
     */
    private String token;
    private String userName;
    private String password;
    private String url;
    private String schoolName;
    private String userId;
    private String displayName;
    private String schoolId;
    private String birthday;
    private String email;
    private String mobile;
    private String QQ;
    private String sex;
    /**
     * isValid, isGameUser and isZjyUser are int flags rather than booleans, so what 1 or 0 means
     * comes from whoever fills them; unset, they read 0.
     */
    private int isValid;
    private int isGameUser;
    private String pwdMsg;
    private String newToken;
    private int isZjyUser;
    private String loginId;
    private String employeeNumber;

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The all-caps field gives the accessor pair getQQ/setQQ, and JavaBeans introspection keeps
     * the property name as "QQ" because its first two letters are upper case.
     */
    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getIsGameUser() {
        return isGameUser;
    }

    public void setIsGameUser(int isGameUser) {
        this.isGameUser = isGameUser;
    }

    public String getPwdMsg() {
        return pwdMsg;
    }

    public void setPwdMsg(String pwdMsg) {
        this.pwdMsg = pwdMsg;
    }

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    public int getIsZjyUser() {
        return isZjyUser;
    }

    public void setIsZjyUser(int isZjyUser) {
        this.isZjyUser = isZjyUser;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}
