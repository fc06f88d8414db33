/*
 * Mutable book filter fields; subjectId starts as "03" and the other two start empty.
 */
package com.brasavia.word.model

class BookFileter {
    var clazzLevel = ""
    var subjectId = "03"
    var publisherId = ""
}
