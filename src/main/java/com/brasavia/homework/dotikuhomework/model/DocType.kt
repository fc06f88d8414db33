/*
 * Lowercase enum of the file categories a resource can be sorted into.
 */
package com.brasavia.homework.dotikuhomework.model

/**
 * 资源文件类型，按文件扩展名区分（见 ResourceOpenHelper.getDocType）
 */
enum class DocType {
    image, video, audio, ppt, doc, excel, txt, pdf, zip, other
}
