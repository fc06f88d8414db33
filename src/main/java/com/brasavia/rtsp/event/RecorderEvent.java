/*
 * Event value that carries one of four Event kinds and, optionally, a StuOnScreenModel; the
 * one-argument constructor leaves mScreenModel null.
 */
package com.brasavia.rtsp.event;

import com.brasavia.classroom.common.clsconnect.bean.StuOnScreenModel;

public class RecorderEvent {

    public enum Event {
        command,
        connect,
        stop_by_pc,
        stop_by_self,
    }

    public Event mEvent;

    public StuOnScreenModel mScreenModel;

    public RecorderEvent(Event event) {
        mEvent = event;
    }

    public RecorderEvent(Event event, StuOnScreenModel screenModel) {
        mEvent = event;
        mScreenModel = screenModel;
    }

}
