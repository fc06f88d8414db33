/*
 * Holds a resource-list response as nested mutable beans: the response wraps one DataBean, whose
 * rows list holds RowsBean entries, and each row can build a LoadImageModel from its file and
 * conversion fields.
 */
package com.brasavia.pptAssistant.resourcelib.response

import com.brasavia.pptAssistant.resourcelib.open_file.LoadImageModel

class ResourceResponse {
    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: DataBean

    class DataBean {

        /**
         * Starts as an empty list, so loops over rows run zero times instead of failing when no
         * rows were set.
         */
        var rows: List<RowsBean> = ArrayList()

        /**
         * Every parameter has a default, so a row can be built with no arguments, with empty
         * strings and zero numbers.
         */
        class RowsBean(
                var thirdPartyLink: String = "",
                var thirdPartyType: String = "",
                var imgCount: Int = 0,
                var origin: Int = 0,
                var title: String = "",
                var fileExt: String = "",
                var subjectId: Int = 0,
                var timeLength: Int = 0,
                var convertState: Int = 0,
                var originId: String = "",
                var userRealname: String = "",
                var downloads: Int = 0,
                var appType: Int = 0,
                var schoolId: String = "",
                var rowNum: Int = 0,
                var resultUrl: String = "",
                var fileUrl: String = "",
                var id: String = "",
                var schoolName: String = "",
                var gradeId: String = "",
                var bkType: String = "",
                var nodePath: String = "",
                var fileMd5: String = "",
                var userId: String = "",
                var parentId: String = "",
                var imgUrl: String = "",
                var isFolder: Int = 0,
                var fileSize: Int = 0,
                var createTime: String = "",
                var convertCount: Int = 0,
                var previews: Int = 0,
                var fileType: Int = 0
        ) {
            fun createLoadImageModel(): LoadImageModel {
                // Passes the row's current values by position, in the order fileUrl, resultUrl,
                // imgCount, convertState, imgUrl.
                return LoadImageModel(fileUrl, resultUrl, imgCount, convertState, imgUrl)
            }
        }
    }
}
