/*
 * Plain holder for a school config reply; both DataBean values default to 0.
 */
package com.brasavia.homework.common.model

class HomeWorkSchoolConfigResponse {

    var data: DataBean? = null

    class DataBean {

        var isOpenTestbank: Int = 0
        var scoreShowType:Int=0
    }
}
