package com.brasavia.word.model

/**
 * 记录文件​名称 ErrorTypeModel
 *
 */
class ErrorTypeModel(
    var typeId: String = "",
    var typeName: String = "",
    var isSelect: Boolean = false
)
