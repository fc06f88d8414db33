/*
 * Holds device, app and account fields, each defaulting to a value read from MkBaseManager,
 * AppUtils, DeviceUtils or Build. Defaults are evaluated on each construction, so account changes
 * show only in instances created afterwards.
 */
package com.drabelia.mkbase.pointreport.model

import android.os.Build
import com.drabelia.mkbase.MkBaseManager
import com.drabelia.mkbase.utils.AppUtils
import com.drabelia.mkbase.utils.DeviceUtils

class PointDeviceInfo(
    var product_id: String = MkBaseManager.productId,
    var product_code: Int = MkBaseManager.getPointProductCode(),
    var product_version: String = AppUtils.getAppVersionName(),
    var application_id: String = AppUtils.getAppPackageName(),
    var os_type: String = "android",
    var model: String = Build.MODEL,
    var school_id:String = MkBaseManager.getMkAccount().schoolId,
    var user_id:String = MkBaseManager.getMkAccount().userId,
    var sub_id:String = MkBaseManager.getMkAccount().subjectId,
    var mac:String = DeviceUtils.getMacAddress()
)
