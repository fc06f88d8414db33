package com.brasavia.common.utils

/**
 * Every field starts empty; the location values are kept as strings.
 */
class LocationModel {
    var address = ""//地址名称
    var province = ""//省
    var city = ""//市
    var area = ""//区域
    var longitude = ""//经度
    var latitude = ""//纬度
}
