/*
 * Holds an update's forced flag, download URL, notes and version code.
 */
package com.drabelia.c30Online.main.update

/**
 * 版本更新信息
 */
class VersionBean {
   var isMustUpdate : Boolean = false
   var downloadUrl: String = ""
   var description: String = ""
   var versionCode : String = ""
}
