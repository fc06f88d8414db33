package com.brasavia.pptAssistant.resourcelib.classmaterial.response

/**
 * 课堂活动资源详情（WebPath.getClassMaterialUrl 的返回）
 */
class ClassMaterialResponse {
  var data: DataBean? = null

  class DataBean {
    /** 资源类型，拼入 oldresources/{resType}/{resVersion}/main.html */
    var resType: String? = null
    var resVersion: String? = null
    /** 资源数据地址，作为 datapath 传给 main.html */
    var resultUrl: String? = null
  }
}
