/*
 * Response model for homework info, whose nested DataBean carries the class names text.
 */
package com.brasavia.classroom.interaction.homework.response

class HomeWorkInfoResponse {
    var data: DataBean? = null

    class DataBean {
        var classnames = ""
    }
}
