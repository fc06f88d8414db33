/*
 * Response wrapper whose data holds one StuHwInfoModel, starting as an empty instance.
 */
package com.brasavia.homework.api

class StuHwInfoResponse {
    var data: StuHwInfoModel = StuHwInfoModel()
}
