/*
 * Base for point models holding a cls string, with the two numeric point type codes.
 */
package com.drabelia.mkbase.pointreport.model

open class BasePoint(val cls: String){

    companion object {
        const val POINT_TYPE_WORK = 1
        const val POINT_TYPE_NORMAL = 2
    }

    override fun toString(): String {
        return "BasePoint(cls='$cls')"
    }
}
