/*
 * Mutable pair of cls and data strings, both starting empty.
 */
package com.drabelia.mkbase.pointreport.model

class PointJS {
    var cls: String = ""
    var data: String = ""
}
