/*
 * Ranks dialogs by a number where smaller means more important, so LOW.isLowerThan(MEDIUM) is true
 * (2 > 1) and equal priorities give false.
 */
package com.sybelio.view.dialogs;

/**
 * Dialog优先级定义
 */
public enum DialogPriority {
    HIGHEST(0),
    MEDIUM(1),
    LOW(2);

    private final int mPriority;

    public boolean isLowerThan(DialogPriority target) {
        return getPriority() > target.getPriority();
    }

    private int getPriority() {
        return mPriority;
    }

    DialogPriority(int priority) {
        mPriority = priority;
    }
}
