package com.brasavia.common.user.tchuser;

import com.brasavia.common.config.environment.DebugModel;

/**
 * 登录接口完整返回信息
 */
public class UserResponse {

    public LoginUserBean loginUserInfoBean;//登录用户信息

    public UserBean data;//用户信息

    /**
     * Boxed, so it is null when the flag is absent rather than false.
     */
    public Boolean isLogin;//是否登录的标志 true:登录 false:未登录

    public DebugModel debugModel;
}
