/*
 * Plain name and code string pair; both default to empty, never null.
 */
package com.brasavia.word.model

class CommonModel {
    var name: String = ""
    var code: String = ""
}
