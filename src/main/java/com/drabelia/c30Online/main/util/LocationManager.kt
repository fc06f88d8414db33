/*
 * Wraps one AMap location client and one shared option object. The usual order is optionInit to
 * fill the option, setLocationOption to hand it to the client, then startLocation with a listener.
 * stopLocation destroys the client and replaces it with a fresh one that carries the current
 * option, so startLocation can be called again afterwards. setOnceLocation only edits mOption; the
 * client gets the change through setLocationOption or through the rebuild in stopLocation.
 */
package com.drabelia.c30Online.main.util

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.drabelia.mkbase.utils.Utils

object LocationManager {

    /**
     * 声明AMapLocationClient类对象
     */
    var locationClient: AMapLocationClient = AMapLocationClient(Utils.getApp())

    /**
     * 声明AMapLocationClientOption对象
     */
    var mOption: AMapLocationClientOption = AMapLocationClientOption()


    /**
     * 设置是否单次定位
     */
    fun setOnceLocation(
        isOnceLocation: Boolean
    ) {
        // optionInit sets once-location back to true, so call this after optionInit for the value
        // to hold.
        mOption.setOnceLocation(isOnceLocation)
    }

    /**
     * 初始化定位参数配置
     */
    fun optionInit() {
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置是否优先返回GPS定位结果，如果30秒内GPS没有返回定位结果则进行网络定位
        //注意：只有在高精度模式下的单次定位有效，其他方式无效
        mOption.setGpsFirst(true)
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000)
        //设置定位间隔,单位毫秒,默认为2000ms
        mOption.setInterval(2000)
        //设置是否返回地址信息
        mOption.setNeedAddress(true)
        //设置是否单次定位
        mOption.setOnceLocation(true)
        //设置单次定位时是否优先返回最新的定位结果
        mOption.setOnceLocationLatest(true)
        //设置定位协议为HTTP
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //设置传感器，默认开启
        mOption.setSensorEnable(true)
        //设置是否开启wifi扫描，默认开启
        mOption.setWifiScan(true)
        /*
          设置是否开启定位缓存机制,默认开启
          注意:
          只有当locationMode设置为 Hight_Accuracy 时，并且单次定位将mOnceLocation 设置为true时，
          才有效，否则设置了也没有用。
         */
        mOption.setLocationCacheEnable(false)
        //设置地址信息的语言必须在这里设置，如果在定位成功后的回调里面调对应方法，则会进行不停的预反查，
        //意味着手机耗电会非常严重，
        //如果没有特别的情况下，请设置定位和地址信息语言的情况如下:
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
    }

    /**
     * 设置客户端参数
     */
    fun setLocationOption() {
        // Copies mOption into the current client; call it again after changing mOption.
        locationClient.setLocationOption(mOption)
    }

    /**
     * 启动定位
     */
    fun startLocation(
        listener: AMapListener
    ) {
        // Null locations are dropped, so the listener only ever receives a non-null AMapLocation.
        locationClient.setLocationListener { location ->
            if (null != location) {
                listener.onLocationChanged(location)

            }
        }
        //启动定位
        locationClient.startLocation()
    }

    /**
     * 停止定位
     */
    fun stopLocation() {
        locationClient.stopLocation()
        //销毁客户端参数
        locationClient.onDestroy()
        // The destroyed client is not reused, so a new one is built from the application context
        // and given the same option.
        locationClient = AMapLocationClient(Utils.getApp())
        locationClient.setLocationOption(mOption)
    }

    /**
     * 通告回调接口
     */
    interface AMapListener {
        /**
         * Called on each non-null location result from startLocation.
         */
        fun onLocationChanged(bean: AMapLocation)
    }
}
