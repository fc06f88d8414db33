package com.brasavia.homework.api

/**
 * 自主作业作业信息
 */
class AutoHwInfo {

    /**
     * Defaults of 0 and an empty string stand until assigned.
     */
    var firstLabel: Int = 0 //一级标签
    var secondLabel: Int = 0 //二级标签
    var workId: String = "" //作业id
}
