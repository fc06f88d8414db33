/*
 * Holds MQTT connection settings and travels to MqttService as a Parcelable intent extra.
 * getServerUrl turns host, port and TLS flag into the broker URL, and the parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.drabelia.c30Online.screen.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

public class MqttEntity implements Parcelable {

    private String serverHost;
    /**
     * Read only when TLS is on; the plain TCP URL always uses port 1883.
     */
    private int serverPort;
    private String clientId;
    /**
     * Used by MqttService both as the subscription topic and as the publish topic.
     */
    private String serverTopic;
    private String userName;
    private String password;
    private boolean tlsConnection;

    //    阿里云
    private String groupId;
    private String instanceId;
    private String accessKey;
    private String secretKey;



    /**
     * Defaults to port 443 with TLS off; with these values getServerUrl still yields a tcp URL on
     * 1883.
     */
    public MqttEntity() {
        serverHost = "mqtt-broker.example";
        serverPort = 443;
        tlsConnection = false;
    }

    public String getServerUrl() {
        if (isTlsConnection()) {
            return "ssl://" + getServerHost() + ":" + getServerPort();
        }
        return "tcp://" + getServerHost() + ":1883";
    }


    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getServerTopic() {
        return serverTopic;
    }

    public void setServerTopic(String serverTopic) {
        this.serverTopic = serverTopic;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isTlsConnection() {
        return tlsConnection;
    }

    public void setTlsConnection(boolean tlsConnection) {
        this.tlsConnection = tlsConnection;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is host, port, client id, topic, TLS byte, group id, instance id, both keys,
        // user name, password.
        dest.writeString(this.serverHost);
        dest.writeInt(this.serverPort);
        dest.writeString(this.clientId);
        dest.writeString(this.serverTopic);
        dest.writeByte(this.tlsConnection ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupId);
        dest.writeString(this.instanceId);
        dest.writeString(this.accessKey);
        dest.writeString(this.secretKey);
        dest.writeString(this.userName);
        dest.writeString(this.password);
    }

    protected MqttEntity(Parcel in) {
        this.serverHost = in.readString();
        this.serverPort = in.readInt();
        this.clientId = in.readString();
        this.serverTopic = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        this.tlsConnection = in.readByte() != 0;
        this.groupId = in.readString();
        this.instanceId = in.readString();
        this.accessKey = in.readString();
        this.secretKey = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
    }

    /**
     * Required by Parcelable so getParcelableExtra can rebuild the entity from the intent.
     */
    public static final Creator<MqttEntity> CREATOR = new Creator<MqttEntity>() {
        @Override
        public MqttEntity createFromParcel(Parcel source) {
            return new MqttEntity(source);
        }

        @Override
        public MqttEntity[] newArray(int size) {
            return new MqttEntity[size];
        }
    };
}
