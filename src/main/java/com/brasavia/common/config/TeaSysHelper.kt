/*
 * Stores the teacher system type in the "teaSys" preferences, where save and get share one key.
 */
package com.brasavia.common.config

import com.drabelia.mkbase.utils.SPUtils

/**
 * description：教师端系统配置
 */
object TeaSysHelper {
    /**
     * 保存教师端分端
     */
    fun saveTeaSystemType(type: Int) {
        SPUtils.getInstance("teaSys").put("teaSystemType", type)
    }

    /**
     * 获取教师端分端
     */
    fun getTeaSystemType(): Int {
        // Returns 0 until a value is saved.
        return SPUtils.getInstance("teaSys").getInt("teaSystemType", 0)
    }
}
