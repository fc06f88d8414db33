/*
 * Holds an MQTT result code and a nested MqttInfo of connection settings, and lets both be passed
 * between Android components as Parcelable objects. The parcel form of each class is a single int,
 * which the Parcel constructor reads and drops, so an object recreated from a parcel has its
 * default field values rather than the sender's.
 */
package com.drabelia.c30Online.screen.mqtt

import android.os.Parcel
import android.os.Parcelable

class MqttModel() : Parcelable {

    /**
     * Defaults to -1 until a caller assigns a code.
     */
    var code = -1

    var mqttInfo = MqttInfo()

    constructor(parcel: Parcel) : this() {
        parcel.readInt()  //一次读取数据的顺序，一定要与 writeToParcel 中写入的顺序一致
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1) //顺序写入
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR on the class, and a companion object named CREATOR
     * produces that static field.
     */
    companion object CREATOR : Parcelable.Creator<MqttModel> {
        override fun createFromParcel(parcel: Parcel): MqttModel {
            return MqttModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the parcel machinery
         * fills.
         */
        override fun newArray(size: Int): Array<MqttModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Connection settings for an MQTT broker: host, port, type, two client ids, topic, id, user
     * name and two passwords, all starting as empty strings or zero.
     */
    class MqttInfo() : Parcelable{

        ///连接的ip
        var Host = ""
        ///连接的端口
        var Port = 0
        ///连接的类型
        var Type = 0
        // 客户端 id A
        var ClientIdA = ""
        // 客户端 id B
        var ClientIdB = ""
        // 主题
        var Topic = ""
        // id
        var Id = ""
        // 用户名
        var UserName = ""
        // 密码 A
        var PasswordA = ""
        // 密码 B
        var PasswordB = ""

        constructor(parcel: Parcel) : this() {
            parcel.readInt()  //一次读取数据的顺序，一定要与 writeToParcel 中写入的顺序一致
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) //顺序写入
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<MqttInfo> {
            override fun createFromParcel(parcel: Parcel): MqttInfo {
                return MqttInfo(parcel)
            }

            override fun newArray(size: Int): Array<MqttInfo?> {
                return arrayOfNulls(size)
            }
        }

    }
}
