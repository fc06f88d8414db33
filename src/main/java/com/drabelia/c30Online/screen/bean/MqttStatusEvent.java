package com.drabelia.c30Online.screen.bean;

/**
 * EventBus event carrying the MQTT connection status ("connected", "disConnected", "connectErro").
 */
public class MqttStatusEvent {

    private String status;

    public MqttStatusEvent(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
