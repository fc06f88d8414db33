package com.brasavia.pptAssistant.resourcelib.response

/**
 * 云端微课列表（WebPath.getMicroList 的返回）
 */
class MicroCourseResponse {
  var data: DataBean? = null

  class DataBean {
    var rows: List<RowsBean> = ArrayList()

    class RowsBean {
      var id: Int = 0
      var title: String? = null
      var file_size: Long = 0
      /** 转换完成后的目录，视频为 path + "/video.mp4" */
      var path: String? = null
      /** 原始上传文件地址 */
      var file1: String? = null
      /** 1 表示已转换完成 */
      var status: Int = 0
      var created_at: String? = null
      var time_long: String? = null
    }
  }
}
