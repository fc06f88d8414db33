package com.drabelia.tchlogin.location

/**
 * Filled from the JSON form of AMapLocation, so property names must match its fields.
 */
class AmapBean {

    var errorCode = 0//错误码
    var latitude = 0.0//纬度
    var longitude = 0.0//经度
    var locationType = 0//																									定位类型
    var province: String = ""//省名
    /**
     * Default coordinate system when none is supplied.
     */
    var coordType: String = "GCJ02"//坐标类型
    var city: String = ""//城区名称
    var district: String = ""//区域名称
    var cityCode: String = ""//城市编码
    var adCode: String = ""//地区编码
    var address: String = ""//地址
    var country: String = ""                        //国家信息
    var road: String = ""                            //道路名称
    var poiName: String = ""                        //poi名称
    var street: String = ""                            //街道名称
    var streetNum: String = ""                        //门牌号
    var aoiName: String = ""                        //当前位置所在AOI名称
    var poiid: String = ""                            //获取定位时的周边poi id
    var floor: String = ""                            //室内定位的楼层信息
    /**
     * With errorCode 0, these defaults read as a successful fix when a field is not filled.
     */
    var errorInfo: String = "success"      //错误消息
    var locationDetail: String = ""            //定位详情
    var description: String = ""                // 获取当前位置描述信息
}
