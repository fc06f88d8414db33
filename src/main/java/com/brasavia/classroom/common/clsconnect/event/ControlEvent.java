/*
 * Holds one class-control state code, one of the constants below for starting, ending or
 * presetting a class, locking or unlocking the screen, and opening or closing a broadcast.
 */
package com.brasavia.classroom.common.clsconnect.event;

/**
 * @className: ControlEvent
 * @packageName: com.brasavia.classroom.common.clsconnect.event
 * @description: 课程控制指令
 */
public class ControlEvent {
    /**
     * 上课
     */
    public static final int START_CLASS = 0x1000;
    /**
     * 下课
     */
    public static final int END_CLASS = 0x1001;
    /**
     * 预设
     */
    public static final int SET_CLASS = 0x1002;
    /**
     * 锁屏
     */
    public static final int LOCK_SCREEN = 0X2000;
    /**
     * 解屏
     */
    public static final int UNLOCK_SCREEN = 0X2001;
    /**
     * 开启广播
     */
    public static final int OPEN_CAST = 0x3000;
    /**
     * 关闭广播
     */
    public static final int CLOSE_CAST = 0x3001;

    /**
     * 事件响应
     */
    public int mState;

    /**
     * The state is not checked against the constants, so any int is kept as given.
     */
    public ControlEvent(int state) {
        mState = state;
    }
}
