package com.brasavia.pptAssistant.resourcelib.open_file

/**
 * 资源文件类型，由 ResourceOpenHelper.getDocType 按扩展名得出。
 * ResourceModel 以 ordinal 写入 Parcel，调整顺序会影响已序列化的数据。
 */
enum class DocType {
  ppt,
  doc,
  excel,
  pdf,
  txt,
  zip,
  audio,
  video,
  image,
  other
}
