/*
 * Process-wide mutable mirroring state: supported user types, selected user id and base URL.
 */
package com.brasavia.pptAssistant.main.haveclass.samescreen

object SameScreenHelper {
    var userTypes = ArrayList<Int>()// 当前同屏用户支持的类型
    var selectUserId = ""// 选中的用户id
    var baseUrl = ""// 同屏url地址
}
