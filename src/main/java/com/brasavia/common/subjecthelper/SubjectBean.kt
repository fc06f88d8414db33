/*
 * Subject record with id, code and name, built empty or with all three, which offers only its name
 * when turned into a popup entry.
 */
package com.brasavia.common.subjecthelper

import com.brasavia.common.view.pop.IPopBean
import com.brasavia.common.view.pop.PopBean

class SubjectBean() : IPopBean {
    var id = ""
    var subject_code = ""
    var subject_name = ""

    constructor(id: String, code: String, name: String) : this() {
        this.id = id
        subject_code = code
        subject_name = name
    }

    override fun createPopBean(): PopBean {
        return PopBean(subject_name)
    }

}
