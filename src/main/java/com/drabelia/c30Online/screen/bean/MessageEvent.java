package com.drabelia.c30Online.screen.bean;

/**
 * EventBus event for the screen-casting connection; subscribers match on key.
 */
public class MessageEvent {

    private String key;

    public MessageEvent() {
    }

    public MessageEvent(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
