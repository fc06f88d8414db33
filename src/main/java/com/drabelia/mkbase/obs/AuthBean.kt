/*
 * Mutable holder for upload credentials and target location, including bucket, path, endpoint,
 * region, keys, security token and signed URL, with each field defaulting to empty or zero until
 * filled.
 */
package com.drabelia.mkbase.obs

class AuthBean {
    var expireSeconds = 0
    var bucket = ""
    var path = ""
    var endPoint = ""
    var signedRequestHeaders: Any = {}
    var accessKeyId = ""
    var accessKeySecret = ""
    var signedUrl = ""
    var uploadType = ""
    var securityToken = ""
    var expiration = ""
    var region = ""

    /**
     * Address carries its own separate set of location and storage fields, and none of the outer
     * class's fields refer to it.
     */
    class Address {
        var districtCode = ""
        var previewUrl = ""
        var provinceCode = ""
        var cityCode = ""
        var fileAddressId = ""
        var type = ""
        var url = ""

        var bucket = ""

        var accessId = ""

        var endpoint = ""

        var regionId = ""

        var accessKey = ""

        var schoolId = ""

        var uploadType = ""
        var allRegionName = ""
    }
}
