/*
 * Read-only holder of a setting's state and dictCode, both set to empty strings.
 */
package com.brasavia.common.school.bean

class SchoolSettingModel() {
    val state: String = ""
    val dictCode: String = ""
}
