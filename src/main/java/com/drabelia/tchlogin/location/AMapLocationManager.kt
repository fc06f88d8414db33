/*
 * Wraps one shared AMap location client: setOnceLocation or optionInit grants privacy consent and
 * creates the client lazily, options collect in mOption until setLocationOption applies them, and
 * startLocation sends results to an AMapListener. Each location is turned into an AmapBean by a
 * JSON round trip. stopLocation destroys and clears the client, so an init method must run again
 * before the next start.
 */
package com.drabelia.tchlogin.location

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.drabelia.mkbase.ext.toJson
import com.drabelia.mkbase.utils.GsonUtil
import com.drabelia.mkbase.utils.Utils

object AMapLocationManager {
    
    /**
     * Kept across stopLocation, so settings from earlier calls stay in place for a new client.
     */
    var mOption: AMapLocationClientOption = AMapLocationClientOption()

    var locationClient: AMapLocationClient? = null
    
    fun setOnceLocation(isOnceLocation: Boolean) {
        if (locationClient == null) {
            // The consent flags are set before the client is constructed, as the AMap SDK
            // requires.
            AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
            AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
            locationClient = AMapLocationClient(Utils.getApp())
        }
        // Only mOption changes here; the client sees it once setLocationOption runs.
        mOption.isOnceLocation = isOnceLocation
    }
    
    fun optionInit() {
        if (locationClient == null) {
            AMapLocationClient.updatePrivacyAgree(Utils.getApp(), true)
            AMapLocationClient.updatePrivacyShow(Utils.getApp(), true, true)
            locationClient = AMapLocationClient(Utils.getApp())
        }
        //高精度模式
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //是否GPS优先
        mOption.isGpsFirst = false
        //请求超时时间
        mOption.httpTimeOut = 30000
        //定位间隔
        mOption.interval = 2000
        //是否返回地址信息
        mOption.isNeedAddress = true
        //是否只定位一次
        mOption.isOnceLocation = true
        //是否获取最近的定位结果
        mOption.isOnceLocationLatest = false
        //设置定位协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)
        //是否使用传感器
        mOption.isSensorEnable = false
        //是否开启WiFi 定位
        mOption.isWifiScan = true
        //设置缓存定位是否开启
        mOption.isLocationCacheEnable = true

        mOption.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT
    }
    
    fun setLocationOption() {
        // Throws if neither init method has created a client since the last stopLocation.
        locationClient!!.setLocationOption(mOption)
    }
    
    fun startLocation(listener: AMapListener) {
        //设置定位回调监听
        locationClient!!.setLocationListener { location: AMapLocation? ->
            val amapBean = GsonUtil.json2Bean(location?.toJson(), AmapBean::class.java)
            // Locations that fail to convert are dropped without notifying the listener.
            if (amapBean != null) {
                listener.onLocationChanged(amapBean)
            }
        }
        //启动定位
        locationClient!!.startLocation()
    }
    
    fun stopLocation() {
        locationClient!!.stopLocation()
        locationClient!!.onDestroy()
        locationClient = null
    }
    
    
    interface AMapListener {
        fun onLocationChanged(amapBean: AmapBean)
    }
    
}
