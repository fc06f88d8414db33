package com.brasavia.homework.dotikuhomework.model

/**
 * 文件转换对象
 */

class LoadImageModel(
    var file_url: String?,
    var result_url: String?,
    var img_count: Int,
    var convert_state: Int,
    var img_url: String?
)
