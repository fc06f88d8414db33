/*
 * Keeps several on/off states in one int bit mask behind a lazily created singleton. Each setter
 * sets or clears one bit and each getter tests it, while clear() resets every bit at once.
 */
package com.brasavia.classroom.common.clsconnect.helper;

/**
 * @className: BackStateManger
 * @packageName: com.brasavia.classroom.common.clsconnect.helper
 * @description: 按键状态管理器（锁定、答题、广播、抽屏状态位）
 */
public class BackStateManger {
    private BackStateManger() {
    }

    /**
     * Each flag has its own bit, so flags combine without overlapping.
     */
    private static final int LOCK = 1;
    private static final int QUESTION = 1 << 1;
    private static final int BROAD = 1 << 2;
    private static final int SCREEN = 1 << 3;
    private static BackStateManger instance;

    private int statuses = 0;

    public static BackStateManger getInstance() {
        if (instance == null) {
            synchronized (BackStateManger.class) {
                if (instance == null) {
                    instance = new BackStateManger();
                }
            }
        }
        return instance;
    }

    public void clear() {
        statuses = 0;
    }

    public void setLock(boolean lock) {
        // Example: with statuses 0b0101 (LOCK and BROAD), setLock(false) ANDs with ~1 and leaves
        // 0b0100, so BROAD stays set.
        statuses = lock ? statuses | LOCK : statuses & ~LOCK;
    }

    public boolean isLock() {
        return (statuses & LOCK) != 0;
    }

    public void setBroad(boolean broad) {
        statuses = broad ? statuses | BROAD : statuses & ~BROAD;
    }

    public boolean isBroad() {
        return (statuses & BROAD) != 0;
    }

    public void setScreen(boolean screen) {
        statuses = screen ? statuses | SCREEN : statuses & ~SCREEN;
    }

    public boolean isScreen() {
        return (statuses & SCREEN) != 0;
    }
}
