/*
 * Collects the action strings this app puts on the implicit broadcasts it sends to other
 * processes, so every sender builds its Intent from one shared constant. Android delivers a
 * broadcast only to receivers whose filter names that exact action, so any value changed here must
 * also change on the receiving side.
 */
package com.brasavia.common.broadcast;

/**
 * ================================================
 * 发送广播广播action
 * ================================================
 */
public class BroadcastAction {

    /********************************* 此段关于凡拓BP2相关的广播定义 *******************************/
    /**
     * 帆拓BP2登录成功通知
     */
    public static final String FUNDOT_LOCK = "com.fundot.p4bu.lock";
    /**
     * Sent with the same token extra as the lock action, by the matching unlock sender method.
     */
    public static final String FUNDOT_UNLOCK = "com.fundot.p4bu.unlock";

    /**
     * 隐藏home recent
     */
    public static final String FUNDOT_HIDE_NAV_BAR_ALL = "com.fundot.p4bu.nav-hide";
    /**
     * The home and recent hide actions are sent together as two intents by one method, while the
     * all-in-one hide action is sent alone by another, so a receiver may get either form.
     */
    public static final String FUNDOT_HIDE_NAV_BAR_HOME = "com.fundot.p4bu.home-hide";
    public static final String FUNDOT_HIDE_NAV_BAR_RECENT = "com.fundot.p4bu.recent-hide";

    /**
     * 显示home recent
     */
    public static final String FUNDOT_SHOW_NAV_BAR_ALL = "com.fundot.p4bu.nav-show";
    /**
     * These mirror the hide actions one for one and are paired the same way by the show senders.
     */
    public static final String FUNDOT_SHOW_NAV_BAR_HOME = "com.fundot.p4bu.home-show";
    public static final String FUNDOT_SHOW_NAV_BAR_RECENT = "com.fundot.p4bu.recent-show";

    //重启
    public static final String FUNDOT_DEVICE_RESTART = "com.fundot.p4bu.restart";
    //关机
    public static final String FUNDOT_DEVICE_POWEROFF = "com.fundot.p4bu.poweroff";
    //息屏、亮屏
    public static final String FUNDOT_SCREEN_DISPLAY = "com.fundot.p4bu.set-display";


    /********************************* 此段主要都是，发送总管的相关的广播定义 *******************************/
    /**
     * 交互课堂登录成功广播
     */
    public static final String DATEDU_LOGIN_ACTION = "com.brasavia.login";
    // 端外登录成功
    public static final String DATEDU_TEACHER_LOGIN_ACTION = "com.brasavia.launcher.teacher.login";


    // 退出登录
    public static final String LAUNCHER_LOGOUT_ACTION = "com.brasavia.launcher.logout";
    public static final String LAUNCHER_CLEAR_CACHE = "com.brasavia.launcher.clearcache";

    /**
     * 交互课堂下课广播
     */
    public static final String COM_DATEDU_CLASS_OVER = "com.linspirer.edu.class.over";

    public static final String TEACHER_LAUNCHER_LOGOUT_ACTION = "com.brasavia.launcher.teacher.logout";

    /**
     * token过期logout
     */
    public static final String TOKEN_ERROR_LOGOUT_ACTION = "com.brasavia.request.token.error.logout";

    /**
     * 未处理校园消息/未处理系统消息广播
     */
    public static final String NEW_SCHOOL_MESSAGE_ACTION = "com.brasavia.schoolmessage.new";

    public static final String READ_SCHOOL_MESSAGE_ACTION = "com.brasavia.schoolmessage.read";

    public static final String STUDY_LAUNCHER_LOGIN_ACTION = "com.brasavia.study.launcher.login";

    /**
     * MDM版登出
     */
    public static final String MDM_LOGOUT_ACTION = "com.android.launcher3.mdm.LOGOUT";

    /**
     * 打开自己的班级列表activity
     */
    public static final String DATEDU_CLASS_ROOM = "com.brasavia.classroom.model";
}
