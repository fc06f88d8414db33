package com.brasavia.common.event;

public class OpenEvent {
    public static final int TYPE_HOMEWORK = 1;//作业
    public static final int TYPE_EXAM = 2;//考试

    public static final int TYPE_WEB_MICRO_COURSE = 31;//微课 web打开
    public static final int TYPE_WEB_RESOURCE = 32;//资源 web打开
    public static final int TYPE_WEB_COMMENT = 33;//点评记录 web打开
    public static final int TYPE_WEB_OPEN_LEARNING = 34;//言传身教 web打开

    /**
     * Holds one of the TYPE_ constants; the constructor does not check the value.
     */
    public int type;

    public OpenEvent(int type) {
        this.type = type;
    }
}
