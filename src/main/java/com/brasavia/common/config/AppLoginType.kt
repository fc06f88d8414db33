package com.brasavia.common.config

/**
 * 登录类型，由 AppLoginChannel.loginType() 决定
 */
enum class AppLoginType {
    iClass30,//iClass3.0 账号登录
    Web,//网页登录
    Ahjygl,
    Njedu,
    ShenMu,
    Gzdjg,
    Boya,
}
