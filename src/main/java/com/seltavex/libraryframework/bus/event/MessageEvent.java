/*
 * Mutable EventBus message: key tells subscribers which event it is and obj holds the payload.
 * Both stay null until set.
 */
package com.seltavex.libraryframework.bus.event;

/** EventBus 消息：key 区分事件，obj 携带数据。 */
public class MessageEvent {
    private String key;
    private Object obj;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
