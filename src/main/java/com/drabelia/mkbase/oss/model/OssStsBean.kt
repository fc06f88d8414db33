/*
 * Plain holder of STS credential fields, expiry, bucket and endpoint, each defaulting to an empty
 * string.
 */
package com.drabelia.mkbase.oss.model

class OssStsBean {
    var accessKeyId = ""
    var accessKeySecret = ""
    var securityToken = ""
    var expiration = "" // 失效期
    var bucket = ""//所需要bucket
    var endpoint = ""//代表阿里云的一个地址 是那个城市的地址
}
