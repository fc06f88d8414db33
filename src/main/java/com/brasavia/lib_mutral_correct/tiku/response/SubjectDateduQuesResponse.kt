/*
 * Wraps a list of SubjectQuesResponse items, empty by default, not null.
 */
package com.brasavia.lib_mutral_correct.tiku.response

class SubjectDateduQuesResponse {
    var data: List<SubjectQuesResponse> = ArrayList()
}
