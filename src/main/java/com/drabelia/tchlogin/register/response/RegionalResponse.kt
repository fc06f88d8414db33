/*
 * Holds the list of regional entries parsed from a response.
 */
package com.drabelia.tchlogin.register.response

import com.drabelia.tchlogin.register.model.RegionalEntity

class RegionalResponse {
    var data: List<RegionalEntity> = arrayListOf()
}
