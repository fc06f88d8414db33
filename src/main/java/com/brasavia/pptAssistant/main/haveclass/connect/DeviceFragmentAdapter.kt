/*
 * Binds each discovered device to a list row. The row shows the URL-decoded class name and a
 * last-connection line, which is either a fixed label or the formatted time.
 */
package com.brasavia.pptAssistant.main.haveclass.connect

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasavia.pptAssistant.R
import com.brasavia.pptAssistant.main.haveclass.connect.model.DeviceFindModel
import com.drabelia.mkbase.utils.StringUtils
import com.drabelia.mkbase.utils.TimeUtils

class DeviceFragmentAdapter :
    BaseQuickAdapter<DeviceFindModel, BaseViewHolder>(R.layout.item_connect_device_item) {

    override fun convert(helper: BaseViewHolder, item: DeviceFindModel) {
        // An empty timestamp selects the fixed label. Otherwise the timestamp must be numeric
        // epoch milliseconds, because toLong throws on anything else.
        val lastTime = if (TextUtils.isEmpty(item.timestamp)) {
            "未连接过"
        } else {
            "上次连接: ${TimeUtils.millis2String(item.timestamp.toLong())}"
        }
        helper.setText(R.id.tv_ResourceName, StringUtils.urlDecode(item.classname))
            .setText(R.id.tv_LastConnectTime, lastTime)
    }
}
