/*
 * Event holding login state; the one-argument constructor leaves isBackGround false, the Java
 * default.
 */
package com.brasavia.common.event;

public class LoginEvent {
    public boolean isLogin;
    /*是否是从后台回来的登录*/
    public boolean isBackGround;


    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public LoginEvent(boolean isLogin, boolean isBackGround) {
        this.isLogin = isLogin;
        this.isBackGround = isBackGround;
    }

}
