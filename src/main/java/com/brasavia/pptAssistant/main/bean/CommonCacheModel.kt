/*
 * Holds a cached record that getQrCodeInfo parses, with its payload in catch_list.
 */
package com.brasavia.pptAssistant.main.bean

class CommonCacheModel {
    var id = 0
    var uid: String? = null
    var app_type: String? = null
    var school_id: String? = null
    var catch_list: String? = null
}
