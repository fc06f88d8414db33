package com.brasavia.rtsp.event;

/**
 * Event for the running PlayerActivity; event 0 asks the player to reconnect.
 */
public class PlayerEvent {
    public int event;

    public PlayerEvent(int event) {
        this.event = event;
    }
}
