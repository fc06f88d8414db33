/*
 * Response wrapper holding a HomeWorkDetailModel in data, initialised to a default instance.
 */
package com.brasavia.homework.dohomework.model

class HomeWorkDetailResponse {
    var data = HomeWorkDetailModel()
}
