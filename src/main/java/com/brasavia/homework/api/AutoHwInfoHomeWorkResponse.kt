/*
 * Response wrapper whose data holds one AutoHwInfo, starting as an empty instance.
 */
package com.brasavia.homework.api

class AutoHwInfoHomeWorkResponse {
    var data: AutoHwInfo = AutoHwInfo()
}
