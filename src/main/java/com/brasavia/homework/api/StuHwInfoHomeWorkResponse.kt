/*
 * Response wrapper whose data holds one HomeWorkListBean, starting as a new instance.
 */
package com.brasavia.homework.api

import com.brasavia.homework.stuhomeworklist.model.HomeWorkListBean

class StuHwInfoHomeWorkResponse {
    var data: HomeWorkListBean = HomeWorkListBean()
}
