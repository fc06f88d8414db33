/*
 * Holds string keys for connection states, classroom commands and launcher modes, with each value
 * spelled the same as its constant name.
 */
package com.brasavia.launcher;

public class LauncherConstant {
    /**
     * Connection state values, compared as plain text.
     */
    public static final String STATE_CONNECT_FAIL = "STATE_CONNECT_FAIL";
    public static final String STATE_REAL_CAST_SUCCESS = "STATE_REAL_CAST_SUCCESS";

    /**
     * The command values come in pairs that switch one feature on and off, such as lock and
     * unlock, or start and stop broadcast.
     */
    public static final String COMMAND_ALLOW_PAINT = "COMMAND_ALLOW_PAINT"; // 允许书写
    public static final String COMMAND_DISALLOW_PAINT = "COMMAND_DISALLOW_PAINT"; // 禁止书写
    public static final String COMMAND_LOCK = "COMMAND_LOCK"; // 锁屏
    public static final String COMMAND_UNLOCK = "COMMAND_UNLOCK"; // 解锁
    public static final String COMMAND_AUTO_JOIN = "COMMAND_AUTO_JOIN"; // 允许参课
    public static final String COMMAND_NO_AUTO_JOIN = "COMMAND_NO_AUTO_JOIN"; // 结束参课
    public static final String COMMAND_START_BROADCAST = "COMMAND_START_BROADCAST";  // 开始转播
    public static final String COMMAND_STOP_BROADCAST = "COMMAND_STOP_BROADCAST"; // 结束转播

    /**
     * Launcher mode values for login, normal start and debug.
     */
    public static final String LAUNCHER_LOGIN_MODEl = "LAUNCHER_LOGIN_MODEl"; // 登陆
    public static final String LAUNCHER_USER_MODEL = "LAUNCHER_USER_MODEL"; // 启动
    public static final String LAUNCHER_DEBUG_MODEL = "LAUNCHER_DEBUG_MODEL"; // 调试模式
}
