/*
 * Holds the auth page's onCodeGet result; success needs non-empty deviceToken and data.
 */
package com.brasavia.lib_auth.auth.bean

class ResultBean {
    /**
     * 场景id
     */
    var sceneId = ""

    /**
     * 唯一id
     */
    var certifyId = ""

    /**
     * 唯一id
     */
    var deviceToken = ""

    /**
     * 返回字节流
     */
    var data = ""

}
