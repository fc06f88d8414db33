/*
 * Holds one page of classrooms: curPage, pageSize, totalCount and totalPages describe the paging,
 * and list holds that page's ClassRoomBean entries.
 */
package com.drabelia.c30Online.screen.bean

class ClassRoomModel {
    //当前是第几页
    var curPage = 0

    //一页多少条
    var pageSize = 0

    //一共多少条数据
    var totalCount = 0

    //一共多少页
    var totalPages = 0

    var list: List<ClassRoomBean> = ArrayList()

    /**
     * A single classroom entry, with its course, its creator and dates stored as Long values.
     */
    class ClassRoomBean {
        var activityCount = 0
        var address = ""
        var classSection = ""
        var classroomCode = ""
        var courseId = ""
        var courseName = ""
        var creatorId = ""
        var creatorName = ""
        var endDate: Long = 0
        var id = ""
        var openCourseId = ""
        var openCourseName = ""
        var previewUrl = ""
        var remark = ""
        var startDate: Long = 0
        var state = 0
        var teachDate: Long = 0
        var title = ""
    }
}
