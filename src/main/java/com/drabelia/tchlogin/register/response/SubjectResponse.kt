/*
 * Holds the list of subject entries parsed from a response.
 */
package com.drabelia.tchlogin.register.response

import com.drabelia.tchlogin.register.model.SubjectEntity

class SubjectResponse {
    var data: List<SubjectEntity> = arrayListOf()
}
